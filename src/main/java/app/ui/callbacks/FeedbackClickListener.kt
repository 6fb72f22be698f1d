/*
 * Handles the feedback screen's buttons: code 0 closes the screen, and any other code shows a
 * loading dialog, waits, uploads the feedback and then closes the activity.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.user.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> activity.finish()
            else -> {
                // The option states are read but not used further
                activity.binding.option1.isChecked
                activity.binding.option2.isChecked
                activity.binding.option3.isChecked
                activity.dialog.showLoading("上传反馈中", true)
                // The job is tied to the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed during a delay. The two delays run on IO, while
                // uploadFeedback is switched onto Main.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(666L)
                    withContext(Dispatchers.Main) {
                        activity.uploadFeedback()
                    }
                    delay(222L)
                    activity.finish()
                }
            }
        }
    }
}
