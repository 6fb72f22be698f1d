package app.media

import coroutinecontext.EmptyContext
import coroutines.InterruptibleBlock
import coroutines.runWithContext
import shared.Options
import sync.Limiter
import sync.LimiterImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ImageFetcher(
    @JvmField val source: DataSource,
    @JvmField val options: Options,
    semaphore: LimiterImpl,
    @JvmField val exifPolicy: ExifPolicy,
) : Fetcher {
    /**
     * Caps how many decodes run at once.
     */
    @JvmField
    val semaphore: Limiter = semaphore

    override suspend fun fetch(): DecodeResult {
        // Take a permit, suspending until one is released.
        val limiter = semaphore as LimiterImpl
        val permits = limiter.permits
        var available: Int
        do {
            // A value above permits is not a grant, so the counter is decremented again until it
            // is in range.
            available = LimiterImpl.AVAILABLE.getAndDecrement(limiter)
        } while (available > permits)
        // No permit is free, so the coroutine queues and suspends until release() hands it one.
        if (available <= 0) {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val cancellable = com.bumptech.glide.d_2.y(com.bumptech.glide.d_2.B(continuation))
                try {
                    if (!limiter.enqueue(cancellable)) {
                        while (true) {
                            val next = LimiterImpl.AVAILABLE.getAndDecrement(limiter)
                            if (next <= permits) {
                                if (next > 0) {
                                    cancellable.resume(limiter.onCancellation, Unit)
                                    break
                                }
                                if (limiter.enqueue(cancellable)) {
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // The claimed continuation is released before the error propagates.
                    cancellable.releaseClaimed()
                    throw e
                }
                val result = cancellable.resultOrSuspended()
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
        // The permit is returned in finally, so a failed or cancelled decode frees its slot.
        try {
            return runWithContext(
                InterruptibleBlock(TaskRunner(this, 0), null),
                EmptyContext.INSTANCE
            ) as DecodeResult
        } finally {
            (semaphore as LimiterImpl).release()
        }
    }
}
