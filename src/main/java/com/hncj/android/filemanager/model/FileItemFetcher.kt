/*
 * A Coil fetcher for FileItem data: videos yield a decoded frame, APKs the app icon, and anything
 * else the file's bytes, which Coil then decodes as an image. Failures are raised as exceptions,
 * which fail the load.
 */
package com.hncj.android.filemanager.model

import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.Path.Companion.toPath

/**
 * Coil loads a [FileItem] as its thumbnail: an image from its file, a video's first frame, an
 * APK's app icon. The app's image loader adds [Factory] to its components.
 */
class FileItemFetcher(private val item: FileItem, private val options: Options) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val context = options.context
        if (item.isVideo()) {
            val retriever = MediaMetadataRetriever()
            val frame = try {
                retriever.setDataSource(item.path)
                retriever.frameAtTime
            } finally {
                // release runs even when setDataSource throws.
                retriever.release()
            }
            // A null frame becomes an IllegalStateException.
            return DrawableResult(BitmapDrawable(context.resources, frame ?: error("no frame: ${item.path}")), true, DataSource.DISK)
        }
        if (item.isApk()) {
            val pm = context.packageManager
            // getPackageArchiveInfo returns null when the file is not a valid package.
            val app = pm.getPackageArchiveInfo(item.path, 0)?.applicationInfo ?: error("not an app: ${item.path}")
            // An archive's ApplicationInfo lacks these paths; setting them lets loadIcon read the
            // icon from this file.
            app.sourceDir = item.path
            app.publicSourceDir = item.path
            return DrawableResult(app.loadIcon(pm), false, DataSource.DISK)
        }
        // The MIME type goes to Coil as a hint for choosing a decoder.
        return SourceResult(ImageSource(item.path.toPath()), item.mimeType, DataSource.DISK)
    }

    class Factory : Fetcher.Factory<FileItem> {
        override fun create(data: FileItem, options: Options, imageLoader: ImageLoader) = FileItemFetcher(data, options)
    }
}
