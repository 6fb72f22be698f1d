/*
 * Decodes an image for Coil by running TaskRunner kind 0 on this decoder while one semaphore
 * permit is held; source, options and exifPolicy are kept as public fields.
 */
package app.media

import kotlinx.coroutines.runInterruptible
import coil.request.Options
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BitmapDecoder(
    @JvmField val source: ImageSource,
    @JvmField val options: Options,
    semaphore: Semaphore,
    @JvmField val exifPolicy: ExifOrientationPolicy,
) : Decoder {
    /**
     * Caps how many decodes run at once.
     */
    @JvmField
    val semaphore: Semaphore = semaphore

    override suspend fun decode(): DecodeResult {
        // Take a permit, suspending until one is released.
        semaphore.acquire()
        // The permit is returned in finally, so a failed or cancelled decode frees its slot.
        try {
            // Cancelling the coroutine interrupts the thread blocked in the decode; a result that
            // is not a DecodeResult throws ClassCastException.
            return runInterruptible { TaskRunner(this, 0).invoke() } as DecodeResult
        } finally {
            semaphore.release()
        }
    }
}
