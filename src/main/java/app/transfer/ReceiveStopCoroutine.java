/*
 * Handles a cancelled receive on TransferReceiveFragment. It dismisses the message dialog, sets
 * the state text to cancelled, calls the transfer manager's sendItems with false and its
 * expectedItems, and replaces fragment_container with a TransferStopFragment that carries the
 * fragment's transferMode. The dialog is dismissed before the binding check, so that step runs
 * even when the view is gone; every later step is skipped in that case. create carries only the
 * fragment, and invoke returns the result of invokeSuspend.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.zalvenor.kreplacement.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferReceiveFragment this$0;

    public ReceiveStopCoroutine(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReceiveStopCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiveStopCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferReceiveFragment transferReceiveFragment = this.this$0;
        // Runs before the null-binding return, so the dialog is closed even when there is no view.
        TransferReceiveFragment.dismissMessageDialog(transferReceiveFragment);
        ViewBinding binding = transferReceiveFragment.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNull(binding);
        FragmentTransferReceiveBinding fragmentTransferReceiveBinding = (FragmentTransferReceiveBinding) binding;
        // The state text is actionLabel with 已取消 appended directly, with no separator.
        String str = transferReceiveFragment.actionLabel + "已取消";
        fragmentTransferReceiveBinding.textState.setText(str);
        // The manager is fetched twice through getTransferManager, once as the target and once for
        // its expectedItems.
        TransferManager.sendItems(transferReceiveFragment.getTransferManager(), false, transferReceiveFragment.getTransferManager().expectedItems);
        FragmentActivity requireActivity = transferReceiveFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        FragmentTransaction beginTransaction = requireActivity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        TransferCompanion companion = TransferStopFragment.Companion;
        int i = transferReceiveFragment.transferMode;
        TransferStopFragment transferStopFragment = new TransferStopFragment();
        KProperty kProperty = TransferStopFragment.delegatedProperties[0];
        Integer num = i;
        // The stop screen's load type is the receive fragment's transferMode, boxed to Integer.
        transferStopFragment.setLoadType(num);
        beginTransaction.replace(R.id.fragment_container, transferStopFragment);
        // Lets the fragment manager reorder and optimise the operations in this transaction.
        beginTransaction.setReorderingAllowed(true);
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state. The cost is that the change can be lost if the activity is later restored.
        beginTransaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
