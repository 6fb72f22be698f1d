package previewhelpers

import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import kotlinx.coroutines.CoroutineScope
import xyz.doikki.videocontroller.StandardVideoController
import kotlin.coroutines.Continuation

/**
 * Loads the video VideoPreViewActivity.start named (videoPath) into the screen's
 * DKPlayer VideoView, with the player's standard controls titled videoName, and starts it.
 */
class VideoPreviewLoadTask(private val activity: VideoPreViewActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: VideoPreViewActivity, c: Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) {
        val controller = StandardVideoController(activity)
        controller.addDefaultControlComponent(VideoPreViewActivity.videoName, false)
        activity.controller = controller
        val videoView = activity.binding.videoView
        videoView.setVideoController(controller)
        videoView.setUrl(VideoPreViewActivity.videoPath)
        videoView.start()
    }
}
