/*
 * Handles a click by index: 0 opens ScanActivity, 1 opens FileListActivity, and any other index
 * asks the host activity for permission, passing an action that opens RecordListActivity.
 */
package app.transfer

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFragment

class TransferClickListener(
    private val fragment: TransferFragment,
    private val index: Int,
) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        when (index) {
            0 -> ScanActivity.start(
                1, fragment.requireContext(),
            )
            1 -> fragment.startActivity(
                Intent(fragment.activity, FileListActivity::class.java),
            )
            else -> (fragment.requireActivity() as BaseActivity).requestPermission(
                TransferFragmentAction(fragment, 2),
            )
        }
    }
}
