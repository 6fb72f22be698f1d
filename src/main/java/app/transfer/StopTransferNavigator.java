/*
 * Stops a send session in a TransferSendFragment and replaces it with a TransferStopFragment. The
 * message dialog is always dismissed first. The send call and the fragment swap happen only while
 * the fragment's binding is non-null, so a fragment whose view is gone gets only the dismissal.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.zalvenor.kreplacement.R;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class StopTransferNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferSendFragment fragment;

    public StopTransferNavigator(TransferSendFragment transferSendFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopTransferNavigator(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the result of invokeSuspend directly, which is always Unit.
        return ((StopTransferNavigator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferSendFragment transferSendFragment = this.fragment;
        TransferSendFragment.dismissMessageDialog(transferSendFragment);
        // A null binding marks a fragment without a view, and in that case the method returns Unit
        // right after dismissing the dialog.
        boolean z = transferSendFragment.binding == null;
        Unit unit = Unit.INSTANCE;
        if (!z) {
            // Passes true and the manager's own items list, and does so before navigating away.
            TransferManager.sendItems(transferSendFragment.getTransferManager(), true, transferSendFragment.getTransferManager().items);
            // requireActivity can still throw if the fragment is detached while binding is set.
            FragmentActivity fragmentActivityRequireActivity = transferSendFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            FragmentTransaction fragmentTransactionBeginTransaction = fragmentActivityRequireActivity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "supportFragmentManager.beginTransaction()");
            TransferCompanion transferCompanion = TransferStopFragment.companion;
            // The stop screen takes the send fragment's transferState as its load type.
            int i = transferSendFragment.transferState;
            TransferStopFragment transferStopFragment = new TransferStopFragment();
            KProperty property = TransferStopFragment.delegatedProperties[0];
            transferStopFragment.setLoadType(i);
            // Replaces the container's current fragment without adding a back-stack entry.
            fragmentTransactionBeginTransaction.replace(R.id.fragment_container, transferStopFragment);
            fragmentTransactionBeginTransaction.setReorderingAllowed(true);
            // The commit is allowed after the activity has saved its state, but the swap may be
            // lost if the activity is later restored.
            fragmentTransactionBeginTransaction.commitAllowingStateLoss();
        }
        return unit;
    }
}
