/*
 * Handles a click on a finish-screen button by starting the next screen and finishing the hosting
 * activity. The index given at construction picks the branch, and for any index but 0 the
 * fragment's loadType picks the destination.
 */
package app.transfer

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment

class TransferFinishClickListener(
    private val fragment: TransferFinishFragment,
    private val index: Int
) : (View) -> Unit {

    fun onClick(view: View) {
        // Index 0 always returns to MainActivity, whatever the loadType.
        when (index) {
            0 -> {
                val intent = Intent(fragment.activity, MainActivity::class.java)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
            else -> {
                val loadType = fragment.loadType
                // loadType 0 and 1 both open MainActivity, 2 only finishes the activity, 3 opens
                // FileListActivity, and any other value does nothing.
                if (loadType == 0) {
                    val intent = Intent(fragment.activity, MainActivity::class.java)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                } else if (loadType == 1) {
                    val intent = Intent(fragment.activity, MainActivity::class.java)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                } else if (loadType == 2) {
                    fragment.requireActivity().finish()
                } else if (loadType == 3) {
                    val intent = Intent(fragment.activity, FileListActivity::class.java)
                    fragment.startActivity(intent)
                    fragment.requireActivity().finish()
                }
            }
        }
    }

    /**
     * Calling the listener as a function runs the same click handling.
     */
    override fun invoke(view: View) {
        onClick(view)
    }
}
