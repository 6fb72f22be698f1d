package app.change;

import android.content.Context;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;
import com.whxmkj.swapout.R;

import app.transfer.TransferCompanion;

import e7.p_2;

import n7.c0_2;

import r6.m_2;

import kotlin.coroutines.ops.e_2;

import app.coroutine.i_2;

/**
 * Runs after packing succeeds. It shows the success prompt, starts TransferCodeActivity, then
 * dismisses the dialog.
 */
public final class PackSuccessHandler extends i_2 implements p_2 {
    public final SelectAllFragment fragment;

    public PackSuccessHandler(SelectAllFragment selectAllFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PackSuccessHandler(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackSuccessHandler packSuccessHandler = (PackSuccessHandler) create((c0_2) obj, (e_2) obj2);
        m_2 unit = m_2.a;
        packSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        int defaultMode = SelectAllFragment.DEFAULT_MODE;
        SelectAllFragment selectAllFragment = this.fragment;
        selectAllFragment.obtainDialog().showPrompt("打包成功", R.drawable.ic_prompt_success, 101);
        TransferCompanion transferCompanion = TransferCodeActivity.Companion;
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        Context requireContext = selectAllFragment.requireContext();
        com.bumptech.glide.c.p(requireContext, "requireContext(...)");
        transferCompanion.start(0, requireContext);
        // The dialog is dismissed right after the activity start, within the same step.
        selectAllFragment.obtainDialog().dismiss();
        return m_2.a;
    }
}
