// Stand-in for the maker's ad SDK entry object (CJAdSdk): holds no activity, dialog or ad.
package app.splash

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.hncj.android.ad.core.splash.SplashAdManager
import com.zalvenor.kreplacement.databinding.DialogRewardVideoTipBinding
import java.lang.ref.WeakReference

object AdSdk {
    class TopActivityHolder {
        val ref = WeakReference<Activity>(null)
    }

    class TipHolder {
        lateinit var binding: DialogRewardVideoTipBinding
    }

    class DialogHolder {
        val tipHolder: TipHolder? = null
    }

    class ImageLoader {
        fun showImage(bitmap: Bitmap, view: ImageView, isGif: Boolean) = view.setImageBitmap(bitmap)

        /** Fetches nothing: there is no ad image to load. */
        fun loadBitmap(context: Context, url: String?): Bitmap? = null
    }

    private val topActivity = TopActivityHolder()
    private val dialogs = DialogHolder()
    private val imageLoader = ImageLoader()
    private val splashAds = SplashAdManager()

    fun topActivityHolder() = topActivity

    fun dialogHolder() = dialogs

    fun getImageLoader() = imageLoader

    fun splashAdManager() = splashAds
}
