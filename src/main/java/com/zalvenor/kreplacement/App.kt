/*
 * onCreate fills AppContextHolder first and only then starts Koin, with an ActionDispatcher cast
 * to the Koin setup block. Coil asks this class for its image loader because the class implements
 * ImageLoaderFactory.
 */
package com.zalvenor.kreplacement

import android.app.Application
import app.base.AppContextHolder
import app.handlers.ActionDispatcher
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.hncj.android.filemanager.model.FileItemFetcher
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration

/** The application: keeps the app context and starts the app's dependency container. */
open class App : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        // ActionDispatcher kind 1: logger, context, the property files, then the app's module.
        startKoin(ActionDispatcher(this, 1) as KoinAppDeclaration)
    }

    /** Coil's loader: it also loads a FileItem (image, video frame or APK icon). */
    override fun newImageLoader() = ImageLoader.Builder(this).components { add(FileItemFetcher.Factory()) }.build()
}
