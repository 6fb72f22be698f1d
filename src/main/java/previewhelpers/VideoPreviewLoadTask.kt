/*
 * A suspend function value that reads the activity class's videoName and videoPath when it runs,
 * builds a standard controller, stores it on the activity and attaches it to the binding's video
 * view. Controller and address are both given to the view before start is called.
 */
package previewhelpers

import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import kotlinx.coroutines.CoroutineScope
import xyz.doikki.videocontroller.StandardVideoController

/**
 * Loads the video VideoPreViewActivity.start named (videoPath) into the screen's
 * DKPlayer VideoView, with the player's standard controls titled videoName, and starts it.
 */
class VideoPreviewLoadTask(private val activity: VideoPreViewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = StandardVideoController(activity)
        controller.addDefaultControlComponent(VideoPreViewActivity.videoName, false)
        activity.controller = controller
        val videoView = activity.binding.videoView
        videoView.setVideoController(controller)
        videoView.setUrl(VideoPreViewActivity.videoPath)
        videoView.start()
    }
}
