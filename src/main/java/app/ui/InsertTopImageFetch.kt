/*
 * Loads the insert ad's top URL as a bitmap through the ad SDK's image loader.
 */
package app.ui

import android.graphics.Bitmap
import app.splash.AdSdk
import com.hncj.android.ad.activity.ZendaTorAdActivity

/**
 * 获取图片广告顶部的图片资源
 */
suspend fun fetchTopImage(activity: ZendaTorAdActivity): Bitmap? {
    return AdSdk.getImageLoader().loadBitmap(
        activity,
        activity.insertBean.topUrl
    )
}
