package app.media

import kotlinx.coroutines.runInterruptible
import coil.request.Options
import kotlinx.coroutines.sync.Semaphore as Limiter
import kotlinx.coroutines.sync.Semaphore as LimiterImpl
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

    override suspend fun decode(): DecodeResult {
        // Take a permit, suspending until one is released.
        semaphore.acquire()
        // The permit is returned in finally, so a failed or cancelled decode frees its slot.
        try {
            return runInterruptible { TaskRunner(this, 0).invoke() } as DecodeResult
        } finally {
            (semaphore as LimiterImpl).release()
        }
    }
}
