/*
 * Finishes a receive on TransferReceiveFragment. It dismisses the message dialog, calls the
 * transfer manager's sendItems with false and expectedItems, and replaces fragment_container with
 * a result screen. The fragment's load type chooses the screen: 0 gives a TransferImportFragment
 * and any other value a TransferFinishFragment. Both get the fragment's transferMode as their load
 * type, plus a content line built from actionLabel, the file name and the duration. If the binding
 * is null once the dialog is dismissed, nothing else happens.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.zalvenor.kreplacement.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowTransferResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferReceiveFragment this$0;
    /**
     * Placed right after actionLabel in the result text.
     */
    public final String $fileName;
    /**
     * Placed after the ,用时 label at the end of the result text.
     */
    public final String $duration;

    public ShowTransferResultCoroutine(TransferReceiveFragment transferReceiveFragment, String str, String str2) {
        this(transferReceiveFragment, str, str2, null);
    }

    public ShowTransferResultCoroutine(TransferReceiveFragment transferReceiveFragment, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferReceiveFragment;
        this.$fileName = str;
        this.$duration = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The file name and duration are copied into each new instance, since create receives only
        // the scope.
        String str = this.$fileName;
        String str2 = this.$duration;
        return new ShowTransferResultCoroutine(this.this$0, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTransferResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferReceiveFragment transferReceiveFragment = this.this$0;
        TransferReceiveFragment.dismissMessageDialog(transferReceiveFragment);
        // The binding is only tested here, not used. A null binding still stops the manager call
        // and the screen change.
        if (transferReceiveFragment.binding == null) {
            return Unit.INSTANCE;
        }
        TransferManager.sendItems(transferReceiveFragment.getTransferManager(), false, transferReceiveFragment.getTransferManager().expectedItems);
        FragmentActivity requireActivity = transferReceiveFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        FragmentTransaction beginTransaction = requireActivity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        KProperty kProperty = TransferReceiveFragment.loadTypeProperties[0];
        // Reads the receive fragment's own load type through its delegate. It is separate from
        // transferMode, which becomes the next screen's load type.
        int intValue = ((Number) transferReceiveFragment.loadTypeDelegate.getValue(transferReceiveFragment, kProperty)).intValue();
        String str = this.$fileName;
        String str2 = this.$duration;
        BaseFragment resultFragment;
        if (intValue == 0) {
            TransferCompanion companion = TransferImportFragment.Companion;
            int i = transferReceiveFragment.transferMode;
            // Example: actionLabel "A", file name "x.jpg" and duration "3s" give "Ax.jpg,用时3s". No
            // separator goes between actionLabel and the name.
            String content = transferReceiveFragment.actionLabel + str + ",用时" + str2;
            Intrinsics.checkNotNullParameter(content, "content");
            TransferImportFragment transferImportFragment = new TransferImportFragment();
            resultFragment = transferImportFragment;
            KProperty kProperty2 = TransferImportFragment.delegatedProperties[0];
            Integer num = i;
            transferImportFragment.setLoadType(num);
            // content is assigned directly on the new fragment after its load type is set.
            transferImportFragment.content = content;
        } else {
            TransferCompanion companion = TransferFinishFragment.Companion;
            int i = transferReceiveFragment.transferMode;
            // The text is built the same way as in the import branch; only the fragment type
            // differs.
            String content = transferReceiveFragment.actionLabel + str + ",用时" + str2;
            Intrinsics.checkNotNullParameter(content, "content");
            TransferFinishFragment transferFinishFragment = new TransferFinishFragment();
            resultFragment = transferFinishFragment;
            KProperty kProperty2 = TransferFinishFragment.delegatedProperties[0];
            Integer num = i;
            transferFinishFragment.setLoadType(num);
            transferFinishFragment.content = content;
        }
        beginTransaction.replace(R.id.fragment_container, resultFragment);
        beginTransaction.setReorderingAllowed(true);
        // As in the stop path, the commit still goes through after the activity has saved its
        // state.
        beginTransaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
