package app.change;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.google.android.material.button.MaterialButton;

import e7.p_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Turns the confirm button of the select-all screen on or off from a selected-item count.
 */
public final class EnableButtonUpdater extends i_2 implements p_2 {

    public int count;
    public final SelectAllFragment fragment;


    public EnableButtonUpdater(SelectAllFragment fragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }


    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        EnableButtonUpdater task = new EnableButtonUpdater(this.fragment, continuation);
        // The argument must be a Number. A long above Integer.MAX_VALUE wraps when narrowed to int
        // and can turn negative.
        task.count = ((Number) obj).intValue();
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int count = ((Number) obj).intValue();
        e_2 continuation = (e_2) obj2;
        m_2 unit = (m_2) ((EnableButtonUpdater) create(Integer.valueOf(count), continuation)).invokeSuspend(m_2.a);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        int count = this.count;
        int mode = SelectAllFragment.DEFAULT_MODE;
        ViewBinding viewBinding = this.fragment.binding;
        com.bumptech.glide.c.n(viewBinding);
        FragmentSelectAllBinding fragmentSelectAllBinding = (FragmentSelectAllBinding) viewBinding;
        // Zero and negative counts both leave the button disabled.
        boolean enabled = count > 0;
        MaterialButton materialButton = fragmentSelectAllBinding.btnConfirm;
        materialButton.setEnabled(enabled);
        return m_2.a;
    }
}
