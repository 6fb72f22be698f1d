// Stand-in for the Pangle mediation adapter's video host and error holder.
package ad.mediation.adapter

import com.qq.e.comm.util.AdError

class CustomVideoHost {
    interface VideoListener {
        fun reportAdVideoPlayStart()
        fun reportAdVideoPlayEnd()
    }

    @JvmField var videoListener: VideoListener? = null
}

class ErrorHolder(@JvmField val error: AdError?, @JvmField val kind: Int)
