/*
 * Coroutine block for a SelectAllFragment. It shows a prompt with the success icon on the
 * fragment's dialog, opens the transfer code screen through TransferCodeActivity's companion, and
 * then dismisses the dialog. It captures only the fragment, so create ignores its value argument,
 * and invoke runs the whole sequence at once without suspending.
 */
package app.change;

import android.content.Context;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;
import com.zalvenor.kreplacement.R;

import app.transfer.TransferCompanion;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PackSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllFragment fragment;

    public PackSuccessHandler(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    /** The form Kotlin callers build it by, as a block to run. */
    public PackSuccessHandler(SelectAllFragment selectAllFragment) {
        this(selectAllFragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PackSuccessHandler(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PackSuccessHandler packSuccessHandler = (PackSuccessHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        packSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed value is a failed Result; invoke always passes
        // Unit, so that path only matters when the block is resumed another way.
        ResultKt.throwOnFailure(obj);
        SelectAllFragment selectAllFragment = this.fragment;
        selectAllFragment.obtainDialog().showPrompt("打包成功", R.drawable.ic_prompt_success, 101);
        TransferCompanion transferCompanion = TransferCodeActivity.Companion;
        // requireContext throws IllegalStateException if the fragment is not attached. In that
        // case the prompt is already shown, but the activity is not started and dismiss is not
        // reached.
        Context requireContext = selectAllFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        transferCompanion.start(0, requireContext);
        selectAllFragment.obtainDialog().dismiss();
        return Unit.INSTANCE;
    }
}
