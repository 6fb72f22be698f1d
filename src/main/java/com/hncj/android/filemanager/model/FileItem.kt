package com.hncj.android.filemanager.model

import android.net.Uri

/**
 * One file of the device's media store. [dateModified] is in seconds; [uri] is its content Uri.
 * Equal rows are equal items, so selection sets hold each file once.
 */
data class FileItem(
    @JvmField val id: Long,
    @JvmField val path: String,
    @JvmField val relativePath: String,
    @JvmField val name: String,
    @JvmField val dateModified: Long,
    @JvmField val mimeType: String,
    @JvmField val uri: Uri,
    @JvmField val duration: Long,
    @JvmField val size: Long,
    @JvmField val isDirectory: Boolean,
    @JvmField val childCount: Int,
) {
    /** The play time, as the audio rows read it. */
    @JvmField
    val time: Long = duration

    val modified get() = dateModified
    val modifiedTime get() = dateModified
    /** The content Uri, as the transfer entry reads it. */
    val permissions get() = uri

    fun isImage() = mimeType.startsWith("image/")

    fun isVideo() = mimeType.startsWith("video/")

    fun isApk() = mimeType == APK_MIME || name.endsWith(".apk", ignoreCase = true)

    companion object {
        const val APK_MIME = "application/vnd.android.package-archive"

        @JvmStatic
        fun wrap(item: FileItem) = item.copy()

        @JvmStatic
        fun toData(item: FileItem) = item.copy()

        @JvmStatic
        fun copyOf(item: FileItem) = item.copy()
    }
}
