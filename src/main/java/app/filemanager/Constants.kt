/*
 * Holds the app's folder paths and shared helpers. Most of the helpers turn local items (installed
 * apps, contacts, files) into TransferItem records, each tagged with a fresh 8-character code from
 * randomCode. The app and file builders return null when the source file is missing, while a
 * contact always yields an entry. The same object also hashes files with MD5, encodes icons as
 * Base64 JPEG and writes bitmaps to JPG files.
 */
package app.filemanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Base64
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import applist.AppInfo
import app.contacts.ContactInfo
import app.transfer.TransferItem
import app.base.AppContextHolder
import com.hncj.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

object Constants {

    // 根目录
    val rootDir =
        "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}${Environment.DIRECTORY_DOWNLOADS}" +
                "/" + AppContextHolder.getContext().resources.getString(R.string.app_name)
    /**
     * rootDir and these folders are evaluated once, when Constants is first used, so
     * AppContextHolder must already hold a context by then; the app name string is read only that
     * once.
     */
    val appDir = rootDir + "/app"
    val videoDir = rootDir + "/video"
    val imageDir = rootDir + "/image"
    val musicDir = rootDir + "/music"
    val contactDir = rootDir + "/contact"
    val folderDir = rootDir + "/folder"
    val otherDir = rootDir + "/other"

    // Read by the code into unused locals only.
    const val TAG = "Constants"
    const val DEFAULT_VALUE = ""
    const val DEFAULT_TEXT = ""
    const val KEY = ""
    const val PREFIX = ""
    const val defaultValue = ""
    const val value = ""

    /** MD5 公式校验 */
    fun computeMd5(path: String): String {
        val md = MessageDigest.getInstance("MD5")
        try {
            val file = File(path)
            val bufferSize = 1024 * 1024 // 1MB 缓冲区大小
            val buffer = ByteArray(bufferSize)
            // Closed when the read ends, whether it finished or failed.
            FileInputStream(file).use { fis ->
                var bytesRead = fis.read(buffer)
                // read returns -1 only at end of stream, and only the first bytesRead bytes of
                // each chunk reach the digest, since the last chunk is usually shorter than the 1
                // MB buffer.
                while (bytesRead != -1) {
                    md.update(buffer, 0, bytesRead)
                    bytesRead = fis.read(buffer)
                }
            }
            val digest = md.digest()
            val hexString = StringBuilder()
            for (b in digest) {
                // Masking with 0xFF maps the signed byte to 0..255, e.g. byte -1 becomes 255 and
                // prints as ff, while 10 prints as a and gets a leading zero; the 16-byte digest
                // therefore always gives 32 hex characters.
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    hexString.append("0").append(hex)
                } else {
                    hexString.append(hex)
                }
            }
            return hexString.toString()
        } catch (e: java.lang.Exception) {
            // Any failure, such as a missing or unreadable path, only prints the stack trace and
            // falls through to the empty result instead of throwing.
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun createApkEntry(info: AppInfo, context: Context): TransferItem? {
        val f = File(info.sourceDir)
        val code = randomCode()
        val pm = context.packageManager
        // An icon that can't be loaded, for example when the package is no longer installed,
        // leaves the icon empty rather than failing the entry.
        val icon = try {
            val appInfo = pm.getApplicationInfo(info.packageName, 0)
            val drawable = appInfo.loadIcon(pm)
            encodeIconBase64(drawable)
        } catch (e: Exception) {
            ""
        }
        // The APK path is checked only after the code and icon are produced; if the file is gone,
        // null is returned and that work is discarded.
        if (f.exists()) {
            return TransferItem(
                "${info.appName}.apk",
                info.size,
                0,
                "",
                info.sourceDir,
                icon,
                true,
                0,
                "application/vnd.android.package-archive",
                "",
                code,
            )
        }
        return null
    }

    /**
     * Always type 4 with size 0 and an empty path. Only the name, the phone number (as content, what
     * ContactWriteCoroutine writes on the receiver) and a fresh code come from the item.
     */
    @JvmStatic
    fun createContactEntry(item: ContactInfo): TransferItem {
        val code = Constants.randomCode()
        return TransferItem(
            item.name,
            0,
            4,
            "",
            "",
            item.phone,
            true,
            0,
            "",
            "",
            code,
        )
    }

    @JvmStatic
    fun createFileEntry(item: FileItem, type: Int): TransferItem? {
        val f = File(item.path)
        val code = Constants.randomCode()
        if (f.exists()) {
            return try {
                // Any exception while building the item gives null, the same as a missing file;
                // duration is set afterwards because the constructor call does not take it.
                TransferItem(
                    item.name,
                    item.size,
                    type,
                    "",
                    item.path,
                    "",
                    true,
                    item.dateModified,
                    item.mimeType,
                    item.uri.toString(),
                    code,
                ).also { it.duration = item.duration }
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun encodeIconBase64(image: Drawable): String {
        // toBitmap rasterises the drawable at its intrinsic size, and JPEG has no alpha channel,
        // so transparent icon areas lose their transparency.
        val imageBitmap = image.toBitmap()
        val baos = ByteArrayOutputStream()
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks into the encoded output.
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    fun randomCode(): String {
        // 36 symbols in 8 positions give 36^8, about 2.8 trillion, codes; each call draws
        // independently and nothing compares the code against earlier ones.
        val chars: List<Char> = ('A'..'Z') + ('0'..'9')
        return (1..8)
            .map { chars.random() }
            .joinToString("")
    }

    fun saveBitmapAsJpg(bitmap: Bitmap, file: File) {
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            // Errors are only logged, and the function returns normally either way, so the caller
            // is not told the file was not written.
            Log.e("dadada", "saveBitmapAsJpg: $e")
            e.printStackTrace()
        }
    }
}
