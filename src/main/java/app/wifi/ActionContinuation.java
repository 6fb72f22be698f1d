/*
 * Bridges a Wi-Fi P2P action callback to a suspended coroutine: whichever of onSuccess or
 * onFailure the framework calls resumes the held continuation with Unit, so the waiting caller
 * continues without learning the outcome or the failure reason.
 */
package app.wifi;

import android.net.wifi.p2p.WifiP2pManager;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ActionContinuation implements WifiP2pManager.ActionListener {
    public final int mode;
    public final CancellableContinuation continuation;

    public ActionContinuation(CancellableContinuation resumableContinuation, int mode) {
        this.mode = mode;
        this.continuation = resumableContinuation;
    }

    @Override
    public final void onFailure(int reason) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same thing, so mode 0 and any other value (RemoveGroupListener
        // passes 1) behave alike.
        switch (this.mode) {
            case 0:
                this.continuation.resumeWith(unit);
                return;
            default:
                this.continuation.resumeWith(unit);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.continuation.resumeWith(unit);
                return;
            default:
                this.continuation.resumeWith(unit);
                return;
        }
    }
}
