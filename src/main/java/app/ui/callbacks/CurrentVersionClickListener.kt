/*
 * Turns a click on the version screen into one action chosen by the integer given at construction:
 * it either closes the activity or opens the activity's service or policy URL in the in-app
 * browser under a fixed title.
 */
package app.ui.callbacks

import android.view.View
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.CurrentVersionActivity

class CurrentVersionClickListener(
    private val activity: CurrentVersionActivity,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Codes 2 and 3 both open the policy page. Any code other than 0 to 3, negatives included,
        // behaves like 1 and opens the service page.
        when (action) {
            0 -> activity.finish()
            1 -> SimpleBrowserActivity.start(
                activity,
                activity.serviceUrl,
                "用户协议"
            )
            2 -> SimpleBrowserActivity.start(
                activity,
                activity.policyUrl,
                "隐私政策"
            )
            3 -> SimpleBrowserActivity.start(
                activity,
                activity.policyUrl,
                "隐私政策"
            )
            else -> SimpleBrowserActivity.start(
                activity,
                activity.serviceUrl,
                "用户协议"
            )
        }
    }
}
