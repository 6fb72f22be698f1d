/*
 * A suspend block that takes a P2pDevice and has the owning TransferCodeFragment show its QR code
 * for that device, using the fragment's current load type. create stores the device in L$0 on a
 * fresh instance bound to the given continuation. invoke then runs invokeSuspend once, which
 * returns Unit without suspending.
 */
package app.transfer;

import com.zalvenor.kreplacement.p2p.P2pDevice;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ConnectDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The P2pDevice given to create, which invokeSuspend casts back before use.
     */
    public Object L$0;
    public final TransferCodeFragment this$0;

    /**
     * Builds an instance with no continuation; create is what makes the running copies that carry
     * a device.
     */
    public ConnectDeviceCoroutine(TransferCodeFragment transferCodeFragment) {
        this(transferCodeFragment, null);
    }

    public ConnectDeviceCoroutine(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectDeviceCoroutine connectDeviceCoroutine = new ConnectDeviceCoroutine(this.this$0, continuation);
        connectDeviceCoroutine.L$0 = obj;
        return connectDeviceCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means any argument that is not a P2pDevice throws here. The return value of
        // invokeSuspend is ignored and Unit is returned.
        ConnectDeviceCoroutine connectDeviceCoroutine = (ConnectDeviceCoroutine) create((P2pDevice) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectDeviceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any UI work starts.
        ResultKt.throwOnFailure(obj);
        P2pDevice p2pDevice = (P2pDevice) this.L$0;
        TransferCompanion companion = TransferCodeFragment.FRAGMENT_ARGS;
        TransferCodeFragment transferCodeFragment = this.this$0;
        TransferCodeFragment.showQrCode(transferCodeFragment, p2pDevice, transferCodeFragment.getLoadType());
        return Unit.INSTANCE;
    }
}
