/*
 * Describes one media-store file and sorts it into a transfer type by MIME type and name.
 */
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
    fun isImage() = mimeType.startsWith("image/")

    fun isVideo() = mimeType.startsWith("video/")

    /**
     * Either test is enough: "Game.APK" typed "application/octet-stream" counts as an APK, so
     * transferType gives it 0 before any MIME check, while "application/pdf" falls through to 8.
     */
    fun isApk() = mimeType == APK_MIME || name.endsWith(".apk", ignoreCase = true)

    /** The type the file goes as in a transfer (TransferItem: 0 APK, 1 image, 2 video, 3 audio, 8 any other). */
    val transferType get() = if (isApk()) 0 else if (isImage()) 1 else if (isVideo()) 2 else if (mimeType.startsWith("audio/")) 3 else 8

    companion object {
        const val APK_MIME = "application/vnd.android.package-archive"

        @JvmStatic
        fun copyOf(item: FileItem) = item.copy()
    }
}
