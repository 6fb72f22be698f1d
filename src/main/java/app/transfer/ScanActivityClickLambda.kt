/*
 * Runs a ScanActivity click action picked by the kind set at construction, so one class can back
 * several listeners.
 */
package app.transfer

import android.view.View
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

/**
 * Click lambdas of ScanActivity.
 *
 * - kind 0: finish()
 * - other kinds: startActivity(InstallActivity)
 */
internal class ScanActivityClickLambda(
    private val kind: Int,
    private val activity: ScanActivity
) {
    /**
     * The clicked view is ignored. Only kind decides the action.
     */
    operator fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            // Kind 1 and the else branch build the same Intent, so kind 5 opens InstallActivity
            // just as kind 1 does.
            1 -> activity.startActivity(
                android.content.Intent(activity, com.zalvenor.kreplacement.ui.transfer.InstallActivity::class.java)
            )
            else -> activity.startActivity(
                android.content.Intent(activity, com.zalvenor.kreplacement.ui.transfer.InstallActivity::class.java)
            )
        }
    }
}
