/*
 * Runs one of many small jobs behind a zero-argument function: kind picks the job, and target is
 * cast to whatever type that job needs. Kind 0 is a full bitmap decode. It reads the bounds, reads
 * EXIF, picks the config, sample size and density scaling, decodes again, and may draw a flip or
 * rotation into a new bitmap. Kinds 1 to 6 and 12 go through invokeUnit for side effects:
 * launching a dialog, tearing down transfer sockets, finishing an activity or closing a Koin
 * scope. The other kinds return a sensor manager, an iterator, peer certificates, target itself or
 * a label string.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.record.RecordListFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import com.hncj.android.ad.activity.ZendaTorAdActivity
import okhttp3.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import coroutines.showFailTip
import coroutines.isHardware
import kotlinx.coroutines.launch
import deferred.DeferredCall
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Lambda
import okio.buffer
import app.filelist.ShowPackSuccessDialog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sensor.SensorHolder
import coil.decode.DecodeResult
import coil.decode.ResourceMetadata
import coil.size.Size
import app.transfer.ClearListenJob
import util.ImageUtils
import app.viewmodel.SavedStateParametersHolder
import app.wifi.WifiP2pController
import java.security.cert.X509Certificate
import kotlin.math.roundToInt

/**
 * The type of target depends on kind, and each branch casts it without a check. A target of the
 * wrong type for its kind throws ClassCastException when invoked.
 */
class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Side-effect kinds. Any kind other than 1 to 6 reaches the scope-closing branch, so kind 12
     * from invoke closes target as a Scope.
     */
    fun invokeUnit() {
        when (kind) {
            1 -> {
                val activity = target as FileListActivity
                // The dialog block runs on the main dispatcher inside the activity's
                // lifecycleScope, so it is cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ShowPackSuccessDialog(activity, null) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val call = target as DeferredCall
                // Hands the stored argument to the stored receiver.
                call.receiver.accept(call.argument)
            }
            3 -> (target as RecordListFragment).showFailTip("无法打开该文件类型")
            4 -> {
                val fragment = target as TransferReceiveFragment
                (fragment.wifiControllerLazy.value as WifiP2pController).connect(null)
                val manager = fragment.transferManager
                // This flag is set outside the try, so it stays true even if a later close throws.
                manager.receiveStopped = true
                // The first exception ends the teardown. Steps after it, such as clearing
                // receiving, do not run.
                try {
                    manager.receiveServerSocket?.close()
                    manager.receiveServerSocket = null
                    val job = manager.listenJob
                    // invokeOnCompletion runs ClearListenJob when the job finishes, or at once if
                    // it has already finished. The job itself is not cancelled here.
                    if (job != null) {
                        (job as Job).invokeOnCompletion(ClearListenJob(manager, 0))
                    }
                    val receivingState = manager.receivingState
                    var current: Any?
                    do {
                        current = receivingState.value
                    } while (!receivingState.compareAndSet(current, false))
                    manager.receiving = false
                    val session = manager.receiveTask
                    if (session != null) {
                        try {
                            // closed becomes true only when close returns normally; a failed close
                            // leaves it unchanged.
                            session.socket.close()
                            session.closed = true
                        } catch (e: Exception) {
                            // Closing is best effort.
                        }
                    }
                } catch (e: Exception) {
                    // Stopping is best effort.
                }
            }
            5 -> {
                val fragment = target as TransferSendFragment
                val manager = fragment.transferManager
                try {
                    // sendStopped is set only after this close returns. If the close throws, the
                    // outer catch skips both the flag and the sender socket close.
                    manager.listenSocket?.close()
                    manager.sendStopped = true
                    val sender = manager.fileSender
                    if (sender != null) {
                        try {
                            sender.mSocket.close()
                        } catch (e: Exception) {
                            // Closing is best effort.
                        }
                    }
                } catch (e: Exception) {
                    // Stopping is best effort.
                }
            }
            6 -> {
                (target as ZendaTorAdActivity).finish()
            }
            else -> {
                // Close the scope: notify its callbacks and drop it from the registry.
                (target as Scope).close()
            }
        }
    }

    /**
     * Dispatches on kind. Kind 0 returns a DecodeResult; kinds 1 to 6 and 12 return Unit after
     * invokeUnit; 7 to 11 return a looked-up or cast value. Any other kind returns a label built
     * from target as a ParametersHolder.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val decoder = target as BitmapDecoder
                val options = BitmapFactory.Options()
                val dataSource = decoder.source
                val rawSource = dataSource.source()
                // The wrapper records an exception hit while reading, and that record is checked
                // after each pass. Decode calls report failure through their return value, so read
                // errors are rethrown from the record instead.
                val exceptionSource = ExceptionHolder(rawSource)
                val bufferedSource = exceptionSource.buffer()
                // Decode the bounds.
                options.inJustDecodeBounds = true
                // okio's peek reads ahead without consuming the buffered source, so the same bytes
                // stay available for the EXIF read and the full decode.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val boundsError = exceptionSource.exception as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Ordinal 0 never reads EXIF. Ordinal 1 reads it only when the bounds pass found a
                // MIME type listed in ExifMimeTypes.supported. Ordinal 2 always reads it.
                val exifPolicy = decoder.exifPolicy.ordinal
                val orientation = when (exifPolicy) {
                    0 -> Orientation.NONE
                    1, 2 -> if (exifPolicy == 1 &&
                        (outMimeType == null || !ExifMimeTypes.supported.contains(outMimeType))
                    ) {
                        Orientation.NONE
                    } else {
                        val exif = ExifInterface(ExifInputStream(bufferedSource.peek().inputStream()))
                        Orientation(exif.isFlipped, exif.rotationDegrees)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifError = exceptionSource.exception as Exception?
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val requestOptions = decoder.options
                if (Build.VERSION.SDK_INT >= 26) {
                    val colorSpace = requestOptions.colorSpace
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = requestOptions.premultipliedAlpha
                val rotationDegrees = orientation.rotationDegrees
                val flipped = orientation.isFlipped
                var config = requestOptions.config
                // The decoded bitmap is redrawn through a Canvas when it must be flipped or
                // rotated, so a null or hardware config is replaced by ARGB_8888 in that case.
                if ((flipped || rotationDegrees > 0) && (config == null || config.isHardware())) {
                    config = Bitmap.Config.ARGB_8888
                }
                // Because JPEG carries no alpha, RGB_565 is used only for JPEG input and only when
                // ARGB_8888 was chosen.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and later, a source whose bounds pass reported RGBA_F16 keeps that
                // config unless HARDWARE was requested.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26
                    && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE)
                    Bitmap.Config.RGBA_F16 else config
                val metadata = dataSource.metadata
                val context = requestOptions.context
                val size = requestOptions.size
                // A resource loaded at original size is scaled from its own density to the screen
                // density, with no sampling. For example, density 160 on a 480 dpi screen gives a
                // 3x bitmap.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    // For 90 or 270 degrees the bounds are swapped, so the target size is compared
                    // with the image as it will be shown.
                    val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) options.outHeight else options.outWidth
                    val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) options.outWidth else options.outHeight
                    // Unknown or empty bounds skip sampling and scaling altogether.
                    if (srcWidth <= 0 || srcHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        val precision = requestOptions.scale
                        val dstWidth = if (size == Size.ORIGINAL) srcWidth else ImageUtils.toPx(size.width, precision)
                        val dstHeight = if (size == Size.ORIGINAL) srcHeight else ImageUtils.toPx(size.height, precision)
                        // Calculate the sample size and the scale from the bounds and the requested size.
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        // Ordinal 0 takes the smaller sample size and later the larger scale, so
                        // both sides reach at least the target. Ordinal 1 takes the larger sample
                        // size and the smaller scale, so both sides fit inside the target. In the
                        // example, ordinal 0 gives sample size 2 and scales 0.5 and 0.667, and it
                        // keeps 0.667.
                        var inSampleSize = when (precision.ordinal) {
                            0 -> Math.min(widthSampleSize, heightSampleSize)
                            1 -> Math.max(widthSampleSize, heightSampleSize)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (inSampleSize < 1) {
                            inSampleSize = 1
                        }
                        options.inSampleSize = inSampleSize
                        val widthScale = dstWidth / (srcWidth / inSampleSize.toDouble())
                        val heightScale = dstHeight / (srcHeight / inSampleSize.toDouble())
                        var scale = when (precision.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With inexact sizes allowed, the image is never enlarged beyond its
                        // sampled size.
                        if (requestOptions.allowInexactSize && scale > 1.0) {
                            scale = 1.0
                        }
                        options.inScaled = scale != 1.0
                        if (options.inScaled) {
                            if (scale > 1.0) {
                                // The density pair carries the scale as the ratio inTargetDensity
                                // / inDensity. Using Int.MAX_VALUE as one side keeps the most
                                // precision; a scale of 0.667 gives a target of about 0.667 ×
                                // Int.MAX_VALUE.
                                options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                            }
                        }
                    }
                }
                // use closes the source once the full decode has read it.
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                val decodeError = exceptionSource.exception as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                var bitmap: Bitmap = checkNotNull(decoded) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                // The bitmap density matches the screen density, so a BitmapDrawable built from
                // the same resources does not rescale it.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Flip and rotate the bitmap to match its EXIF orientation.
                if (flipped || rotationDegrees > 0) {
                    // The flip and the rotation are both applied around the bitmap's centre.
                    val matrix = Matrix()
                    val cx = bitmap.width / 2f
                    val cy = bitmap.height / 2f
                    if (flipped) {
                        matrix.postScale(-1f, 1f, cx, cy)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                    }
                    val mappedRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // The mapped rectangle gives the bounds after the transform, and the translate
                    // moves them back to the origin. A 100x50 bitmap rotated 90 degrees maps to
                    // left 25, top -25, so it is shifted by (-25, 25) into a 50x100 bitmap.
                    matrix.mapRect(mappedRect)
                    if (mappedRect.left != 0f || mappedRect.top != 0f) {
                        matrix.postTranslate(-mappedRect.left, -mappedRect.top)
                    }
                    // Only 90 and 270 swap width and height; 180 keeps the original dimensions.
                    val rotatedBitmap = when (rotationDegrees) {
                        90, 270 -> Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                        else -> Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, PaintHolder.paint)
                    // The source bitmap is recycled only after it has been drawn into the new one.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }

                // The second argument is true whenever sampling or density scaling made the
                // bitmap's size differ from the source's, whether smaller or larger.
                return DecodeResult(
                    BitmapDrawable(context.resources, bitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }
            1, 2, 3, 4, 5, 6, 12 -> {
                invokeUnit()
                return Unit
            }
            7 -> {
                // "sensor" is the standard system service name for the SensorManager.
                return (target as SensorHolder).context.getSystemService("sensor") as SensorManager
            }
            8 -> return (target as Iterable<*>).iterator()
            9 -> return target
            10 -> {
                // The !! operator throws if the connection has no handshake, and each peer
                // certificate is cast, so a certificate that is not X.509 throws
                // ClassCastException.
                val handshake = (target as Connection).handshake()!!
                return handshake.peerCertificates.map { it as X509Certificate }
            }
            11 -> {
                return target as SavedStateParametersHolder
            }
            else -> return "| >> parameters " + (target as ParametersHolder) + " "
        }
    }
}
