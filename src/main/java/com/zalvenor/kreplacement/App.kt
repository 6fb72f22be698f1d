package com.zalvenor.kreplacement

import android.app.Application
import app.base.AppContextHolder
import app.di.AppModules
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.hncj.android.filemanager.model.FileItemFetcher
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.context.startKoin

/** The application: keeps the app context and starts the app's dependency container. */
open class App : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        // The body of ActionDispatcher kind 1, which starts it once that class is in the build.
        startKoin {
            logger(AndroidLogger())
            androidContext(this@App)
            a8.b.b(this, "ad.properties")
            a8.b.b(this, "project.properties")
            a8.b.b(this, "host.properties")
            modules(listOf(AppModules.appModule))
        }
    }

    /** Coil's loader: it also loads a FileItem (image, video frame or APK icon). */
    override fun newImageLoader() = ImageLoader.Builder(this).components { add(FileItemFetcher.Factory()) }.build()
}
