/*
 * Ends a send session in a TransferSendFragment and swaps in a TransferFinishFragment that shows a
 * summary. The steps run in a fixed order: dismiss the message dialog, send the manager's items
 * with the flag set, then replace the activity's fragment container. The label and elapsed strings
 * are captured at construction, and create carries them to each new instance.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.R;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class FinishTransferNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferSendFragment fragment;
    /**
     * Text placed between the fragment's buttonText and the elapsed time in the summary.
     */
    public final String label;
    /**
     * Preformatted duration text appended at the end of the summary; it is never parsed.
     */
    public final String elapsed;

    public FinishTransferNavigator(TransferSendFragment transferSendFragment, String label, String elapsed, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
        this.label = label;
        this.elapsed = elapsed;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FinishTransferNavigator t2 = new FinishTransferNavigator(this.fragment, this.label, this.elapsed, continuation);
        return t2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((FinishTransferNavigator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferSendFragment transferSendFragment = this.fragment;
        TransferSendFragment.dismissMessageDialog(transferSendFragment);
        // Passes true and the manager's own items list, and does so before navigating away from
        // the send fragment.
        TransferManager.sendItems(transferSendFragment.getTransferManager(), true, transferSendFragment.getTransferManager().items);
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time this coroutine runs.
        FragmentActivity fragmentActivityRequireActivity = transferSendFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        FragmentTransaction fragmentTransactionBeginTransaction = fragmentActivityRequireActivity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "supportFragmentManager.beginTransaction()");
        TransferCompanion transferCompanion = TransferFinishFragment.companion;
        // The send fragment's transferState becomes the finish fragment's load type, so both
        // screens use the same value.
        int i = transferSendFragment.transferState;
        // Plain concatenation: buttonText "A", label "B" and elapsed "3s" give "AB", then a fixed
        // separator literal, then "3s".
        String content = transferSendFragment.buttonText + this.label + ",用时" + this.elapsed;
        Intrinsics.checkNotNullParameter(content, "content");
        TransferFinishFragment transferFinishFragment = new TransferFinishFragment();
        KProperty property = TransferFinishFragment.delegatedProperties[0];
        transferFinishFragment.setLoadType(i);
        transferFinishFragment.content = content;
        // Replaces whatever occupies fragment_container, so the send fragment goes away as the
        // finish fragment appears; no back-stack entry is added.
        fragmentTransactionBeginTransaction.replace(R.id.fragment_container, transferFinishFragment);
        fragmentTransactionBeginTransaction.setReorderingAllowed(true);
        // The commit goes through even after the activity has saved its state, but the change may
        // be lost if the activity is later restored.
        fragmentTransactionBeginTransaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
