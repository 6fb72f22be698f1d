/*
 * Coordinates two image-loading requests, a primary and an alternate, as one request, and reports
 * to an optional parent coordinator. Both children are started together, the alternate first. The
 * primary's outcome decides what the pair reports, and its success cancels an alternate still in
 * progress. Each child's state is a small integer status: 1 is set by begin, 2 by pause, 3
 * initially and by clear, 4 on success and 5 on failure. Every read and write of these statuses
 * happens under the lock object passed in.
 */
package app.request;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class PairedRequest implements RequestCoordinator, Request {
    /**
     * Neither child is assigned in this class; both must be set before begin, clear, pause or
     * isAnyResourceSet, which call them without a null check.
     */
    public volatile Request primary;
    public volatile Request alternate;
    public int primaryStatus = 3;

    public int alternateStatus = 3;

    public final Object lock;

    /**
     * May be null; then this pair acts as its own root and needs no outside permission to set
     * images or notify.
     */
    public final RequestCoordinator parent;

    /**
     * True only while begin runs; clear resets it, and that reset can stop the primary from being
     * begun.
     */
    public boolean isRestarting;

    public PairedRequest(Object obj, RequestCoordinator requestCoordinator) {
        this.lock = obj;
        this.parent = requestCoordinator;
    }

    /**
     * True if either child holds a resource, with the alternate asked first.
     */
    @Override
    public final boolean isAnyResourceSet() {
        boolean result;
        synchronized (this.lock) {
            result = this.alternate.isAnyResourceSet() || this.primary.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean result = false;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator == null || requestCoordinator.canSetImage(this)) {
                // The primary may always set its image, subject to the parent. The alternate may
                // set its image only while the primary's status is not 4, the value
                // onRequestSuccess sets.
                if (request.equals(this.primary) || this.primaryStatus != 4) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // Only the primary's success (4) is passed up to the parent, and it clears an
            // alternate that has not completed. The alternate's success is recorded here and
            // nothing else.
            if (request.equals(this.primary)) {
                this.primaryStatus = 4;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestSuccess(this);
                }
                if (!(this.alternateStatus == 4 || this.alternateStatus == 5)) {
                    this.alternate.clear();
                }
            } else {
                this.alternateStatus = 4;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isRestarting = false;
            // Both statuses return to 3 before the children are cleared, so isCleared reports true
            // from here on.
            this.primaryStatus = 3;
            this.alternateStatus = 3;
            this.alternate.clear();
            this.primary.clear();
        }
    }

    /**
     * Takes no lock; two pairs match when their primaries and their alternates match slot by slot,
     * a null slot matching only another null.
     */
    @Override
    public final boolean isEquivalentTo(Request request) {
        boolean result = false;
        if (request instanceof PairedRequest) {
            PairedRequest pairedRequest = (PairedRequest) request;
            if ((this.primary == null ? pairedRequest.primary == null : this.primary.isEquivalentTo(pairedRequest.primary))
                    && (this.alternate == null ? pairedRequest.alternate == null : this.alternate.isEquivalentTo(pairedRequest.alternate))) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Any request that is not the alternate is treated as the primary, whose failure (5)
            // the parent hears of.
            if (!request.equals(this.alternate)) {
                this.primaryStatus = 5;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestFailed(this);
                }
            } else {
                this.alternateStatus = 5;
            }
        }
    }

    /**
     * isCleared, isComplete and isRunning look only at the primary's status, so an alternate still
     * running does not make the pair count as running.
     */
    @Override
    public final boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryStatus == 3;
        }
        return result;
    }

    /**
     * Only the primary may report status changes, and not while its status is 2 (paused), even
     * when the parent allows it.
     */
    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean result = true;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                if (!requestCoordinator.canNotifyStatusChanged(this)) {
                    result = false;
                }
            }
            if (!result || !request.equals(this.primary) || this.primaryStatus == 2) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Walks up through the parents to the topmost coordinator.
     */
    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryStatus == 4;
        }
        return result;
    }

    /**
     * The primary may report being cleared only if neither child holds a resource;
     * isAnyResourceSet takes the same lock again, which Java's reentrant monitors allow.
     */
    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean result = true;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                if (!requestCoordinator.canNotifyCleared(this)) {
                    result = false;
                }
            }
            if (!result || !request.equals(this.primary) || isAnyResourceSet()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryStatus == 1;
        }
        return result;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // If clear runs on this thread during alternate.begin(), it sets this back to false,
            // and the check below then skips the primary.
            this.isRestarting = true;
            try {
                // The alternate starts only when the primary has not succeeded and the alternate
                // is not already running. A fresh pair at 3 and 3 starts both. A pair whose
                // primary is at 4 skips the alternate but still restarts the primary, since only
                // status 1 stops that.
                if (!(this.primaryStatus == 4 || this.alternateStatus == 1)) {
                    this.alternateStatus = 1;
                    this.alternate.begin();
                }
                if (this.isRestarting) {
                    if (this.primaryStatus != 1) {
                        this.primaryStatus = 1;
                        this.primary.begin();
                    }
                }
            } finally {
                this.isRestarting = false;
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Each child that has not completed (status 4 or 5) is set to 2 and paused.
            if (!(this.alternateStatus == 4 || this.alternateStatus == 5)) {
                this.alternateStatus = 2;
                this.alternate.pause();
            }
            if (!(this.primaryStatus == 4 || this.primaryStatus == 5)) {
                this.primaryStatus = 2;
                this.primary.pause();
            }
        }
    }
}
