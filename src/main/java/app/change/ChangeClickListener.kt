/*
 * Click handler for the change screen whose fixed kind picks the destination: kind 0 starts the
 * scan page through ScanActivity.start with 0, and any other kind starts OldDeviceActivity from
 * the fragment's activity.
 */
package app.change

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.change.OldDeviceActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

/**
 * kind 0: opens the scan page, else: opens the old device page.
 */
class ChangeClickListener(
    private val fragment: ChangeFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // requireContext throws if the fragment is not attached when the click arrives.
                ScanActivity.start(
                    0,
                    fragment.requireContext()
                )
            }
            else -> {
                fragment.run {
                    startActivity(Intent(activity, OldDeviceActivity::class.java))
                }
            }
        }
    }
}
