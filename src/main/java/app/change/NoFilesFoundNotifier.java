/*
 * Coroutine body that reacts to a Boolean. When it is true, the body closes the fragment's dialog
 * and then shows a tip text whose action is a SelectAllActionRunner on the same fragment. When it
 * is false, it does nothing. create unboxes the value into empty, and invoke reboxes it, creates a
 * fresh instance and runs the body immediately.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.jvm.functions.Function2;
import utils.TipDialogs;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class NoFilesFoundNotifier extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean  empty;
    public final SelectAllFragment fragment;

    public NoFilesFoundNotifier(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    /** The form Kotlin callers build it by, as a block to run. */
    public NoFilesFoundNotifier(SelectAllFragment selectAllFragment) {
        this(selectAllFragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NoFilesFoundNotifier task = new NoFilesFoundNotifier(this.fragment, continuation);
        // A non-Boolean argument throws ClassCastException here.
        task.empty = ((Boolean) obj).booleanValue();
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        boolean value = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;

        return ((NoFilesFoundNotifier) create(Boolean.valueOf(value), continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        boolean empty = this.empty;
        if (empty) {
            SelectAllFragment selectAllFragment = this.fragment;
            // dismissDialog is called before showText, so the tip is opened only after the
            // fragment's dialog has been told to close.
            selectAllFragment.dismissDialog();
            TipDialogs.showText(selectAllFragment, "没有找到任何文件！", new SelectAllActionRunner(selectAllFragment, 0), 6);
        }
        return unit;


    }
}
