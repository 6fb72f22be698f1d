package app.rewardvideo

import android.app.Activity
import android.graphics.Bitmap
import app.adreport.AdReportRepository
import app.adreport.LocalRewardVideoRequest
import app.adreport.ZendaTorAdSource
import app.animation.AnimationRange
import app.log.AdLog
import app.common.WifiP2pController
import app.digest.DigestKeyWriter
import app.frames.AnimationKeyframe
import app.frames.KeyframeSource
import app.httplog.MessageLogger
import app.imagecache.BitmapCache
import app.imagecache.CachedBitmap
import app.loadresult.LoadCoordinator
import app.loadresult.LoadFailure
import app.loadresult.LoadSuccess
import app.platform.LogPlatform
import app.privacy.PrivacyDialog
import app.progress.ProgressSource
import app.reward.RewardAd
import app.splash.LocalResult
import app.splash.PrivacyCallback
import app.splash.ResultError
import app.splash.ResultSuccess
import app.splash.RewardVideoSource
import app.splash.toast
import coil.memory.MemoryCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.VideoBean
import java.security.MessageDigest
import kotlin.system.exitProcess

/**
 * Shared no-op implementation of several callbacks, plus the local reward video loader.
 */
class RewardVideoLoader : KeyframeSource, RewardVideoSource, PrivacyCallback, MessageLogger,
    BitmapCache, ProgressSource, DigestKeyWriter, AnimationRange {

    constructor()

    constructor(marker: Int)

    companion object {
        private const val TAG = "CJAdSdk.AdLoad.Feed"

        @JvmField
        var instance: RewardVideoLoader? = null
    }

    override fun trimMemory(level: Int) {}

    /**
     * Every lookup is a miss, which matches set discarding its input and isEmpty always reporting
     * true.
     */
    override fun get(key: MemoryCache.Key): CachedBitmap? {
        return null
    }

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun currentKeyframe(): AnimationKeyframe {
        throw IllegalStateException("not implemented")
    }

    /**
     * Always false, so callers treat the value as unchanged at every progress point.
     */
    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    /**
     * With endProgress returning 1.0, the reported range spans the whole 0.0 to 1.0 progress
     * interval.
     */
    override fun startDelayProgress(): Float {
        return 0.0f
    }

    /**
     * Bitmaps and extras are dropped, so nothing stored here can be read back through get.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    /**
     * Checks run in a fixed order: network first (code -99), then the loop-play gate (code 200),
     * and only then a suspending load. So an offline device gets -99 even when the gate would also
     * refuse. Only the network case shows a toast.
     */
    override suspend fun loadRewardedVideo(activity: Activity): LocalResult {
        val result = when {
            !WifiP2pController.isNetworkAvailable.value -> {
                activity.toast("当前网络状态不佳")
                ResultError(-99, "当前网络状态不佳")

            }

            !AdLoopPlayCache.canLoadLocalReward() -> {
                AdLog.log(TAG, "local reward video can not load this time. skip.")
                ResultError(200, "local reward ad can not load this time. skip.")
            }

            else -> {
                AdLog.log(TAG, "start to local random reward video.")
                // The cast throws ClassCastException if the singleton is not an
                // AdReportRepository.
                val repository = ZendaTorAdSource.getInstance() as AdReportRepository
                // Suspends until LoadCoordinator settles on a result; the request is built with a
                // null second argument.
                val loadResult = LoadCoordinator.load(LocalRewardVideoRequest(repository, null))

                when (loadResult) {
                    is LoadSuccess -> {
                        AdLog.log(
                            TAG,
                            "local random reward video load success."
                        )
                        // A successful value that is not a VideoBean throws ClassCastException
                        // here instead of becoming a ResultError.
                        val videoBean = loadResult.value as VideoBean
                        ResultSuccess(RewardAd(videoBean))
                    }

                    is LoadFailure -> {
                        // Load failures surface as code -5 with the underlying error's message.
                        ResultError(-5, loadResult.error.message)
                    }

                    else -> {
                        // Any result type other than LoadSuccess or LoadFailure ends in an
                        // IllegalStateException.
                        error("should not reached.")
                    }
                }
            }
        }
        return result
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun log(message: String) {
        // The platform is looked up on each call, so the logger in place at that moment receives
        // the message.
        LogPlatform.current.log(message)
    }

    override fun onPrivacyAgree(dialog: PrivacyDialog) {
        // Consent is persisted in AdLocalCache; the dialog argument is not consulted.
        AdLocalCache.setPrivacyAgree(true)
    }

    override fun onPrivacyDisagree() {
        // Exits the process with status 0, so no code after this call runs.
        exitProcess(0)
    }

    /**
     * Paired with startDelayProgress returning 0.0, so the range has length 1.0.
     */
    override fun endProgress(): Float {
        return 1.0f
    }
}
