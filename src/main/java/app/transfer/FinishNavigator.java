/*
 * Coroutine body run with each boolean emitted to the finish screen. On true it resets the
 * transfer, shuts down the Wi-Fi P2P controller and moves to MainActivity; on false it does
 * nothing. create unboxes the Boolean into finished, and invoke unboxes and reboxes it before
 * calling create, so a null emission fails during unboxing.
 */
package app.transfer;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.wifi.WifiP2pController;
import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import kotlin.ResultKt;

public final class FinishNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean finished;
    public final TransferFinishFragment this$0;

    public FinishNavigator(TransferFinishFragment transferFinishFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferFinishFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FinishNavigator finishNavigator = new FinishNavigator(this.this$0, continuation);
        finishNavigator.finished = ((Boolean) obj).booleanValue();
        return finishNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishNavigator) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.finished) {
            TransferFinishFragment transferFinishFragment = this.this$0;
            ((TransferViewModel) transferFinishFragment.transferViewModelLazy.getValue()).resetState();
            ((WifiP2pController) transferFinishFragment.wifiControllerLazy.getValue()).shutdown();
            // MainActivity starts only after resetState and shutdown have run. finish then removes
            // the current activity, so pressing back does not lead back to the finished transfer.
            // requireActivity throws if the fragment is no longer attached at this point.
            transferFinishFragment.startActivity(new Intent(transferFinishFragment.getActivity(), MainActivity.class));
            transferFinishFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
