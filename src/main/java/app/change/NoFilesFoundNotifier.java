package app.change;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import e7.p_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Reacts to an emptiness flag on the select-all screen. It acts only when the flag is true.
 */
public final class NoFilesFoundNotifier extends i_2 implements p_2 {

    public boolean  empty;
    public final SelectAllFragment fragment;

    public NoFilesFoundNotifier(SelectAllFragment selectAllFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        NoFilesFoundNotifier task = new NoFilesFoundNotifier(this.fragment, continuation);
        task.empty = ((Boolean) obj).booleanValue();
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        boolean value = ((Boolean) obj).booleanValue();
        e_2 continuation = (e_2) obj2;

        return ((NoFilesFoundNotifier) create(Boolean.valueOf(value), continuation)).invokeSuspend(m_2.a);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        com.bumptech.glide.e_2.v(obj);
        m_2 unit = m_2.a;
        boolean empty = this.empty;
        // False does nothing. True dismisses the dialog first, then passes the message and a
        // callback with index 0 to t0.
        if (empty) {
            int mode = SelectAllFragment.DEFAULT_MODE;
            SelectAllFragment selectAllFragment = this.fragment;
            selectAllFragment.dismissDialog();
            e0_2.t0(selectAllFragment, "没有找到任何文件！", new SelectAllFragmentCallback(selectAllFragment, 0), 6);
        }
        return unit;


    }
}
