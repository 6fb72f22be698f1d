/*
 * Loads a locally stored insert ad. It first asks AdLoopPlayCache whether loading is allowed now,
 * then runs a RandomInsertRequest against the repository from ZendaTorAdSource through the
 * coordinator's load. The outcome is mapped to a success or error result, and each step is logged
 * under one tag.
 */
package app.zendator

import android.app.Activity
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import com.hncj.android.ad.repository.model.InsertBean
import app.adreport.ZendaTorAdSource
import app.media.RandomInsertRequest
import app.splash.ResultError as AdLoadError
import app.splash.ResultSuccess as AdLoadSuccess
import app.splash.ZendaTorAdLoaderContract
import app.log.AdLog
import app.loadresult.LoadFailure
import app.loadresult.LoadSuccess
import app.loadresult.LoadCoordinator.load as requestSafely

class ZendaTorAdLoader : ZendaTorAdLoaderContract {

    override suspend fun loadZendaTorAd(activity: Activity): Any {

        // check load condition.
        if (!AdLoopPlayCache.canLoadZendaTor()) {
            val message = "local insert ad can not load this time. skip."
            AdLog.log("CJAdSdk.AdLoad.Feed", message)
            // A skip returns an error with code 200 and the skip message instead of throwing.
            return AdLoadError(200, message)
        }

        AdLog.log("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")
        val adRepository = ZendaTorAdSource.fetchAdRepository()
        when (val result = requestSafely(RandomInsertRequest(adRepository, null))) {
            is LoadSuccess -> {
                AdLog.log("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                // result.data is cast to InsertBean, so any other data type throws
                // ClassCastException.
                return AdLoadSuccess(ZendaTorAd(result.data as InsertBean))
            }

            is LoadFailure -> {

                val errorCode = result.error.code
                val errorMessage = result.error.message

                AdLog.log(
                    "CJAdSdk.AdLoad.Feed",
                    "local random random insert ad load failed, code $errorCode, message $errorMessage"
                )

                // The failure's message is kept but its code becomes -5; the original code appears
                // only in the log.
                return AdLoadError(-5, errorMessage)
            }

            else -> {
                throw IllegalStateException("should not reached.")
            }
        }
    }
}
