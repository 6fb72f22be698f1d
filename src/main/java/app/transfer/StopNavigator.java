/*
 * Coroutine body run with each boolean emitted to the stop screen. On true it resets transfer
 * state, shuts down the Wi-Fi P2P controller, opens MainActivity and finishes the current
 * activity; on false it does nothing. create unboxes the emitted Boolean into stopped, and invoke
 * unboxes it once before that, so a null emission fails during unboxing.
 */
package app.transfer;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.wifi.WifiP2pController;
import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import kotlin.ResultKt;

public final class StopNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean stopped;
    public final TransferStopFragment this$0;

    public StopNavigator(TransferStopFragment transferStopFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferStopFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StopNavigator stopNavigator = new StopNavigator(this.this$0, continuation);
        stopNavigator.stopped = ((Boolean) obj).booleanValue();
        return stopNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopNavigator) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.stopped) {
            TransferStopFragment transferStopFragment = this.this$0;
            ((TransferViewModel) transferStopFragment.transferViewModelLazy.getValue()).resetState();
            ((WifiP2pController) transferStopFragment.wifiControllerLazy.getValue()).shutdown();
            // resetState and shutdown run before the new activity starts. finish comes last, so
            // this activity leaves the back stack. requireActivity throws if the fragment is
            // already detached.
            transferStopFragment.startActivity(new Intent(transferStopFragment.getActivity(), MainActivity.class));
            transferStopFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
