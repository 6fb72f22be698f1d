/*
 * Maps the user screen's click targets, chosen by an integer code, to navigation: the feedback and
 * version screens, the service and policy pages in the browser, and a QR dialog whose save action
 * is handler code 1. By default it makes a storage permission request that is given handler code
 * 2, which opens the save-path screen.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.filemanager.PermissionHelper
import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.CurrentVersionActivity
import com.zalvenor.kreplacement.ui.user.FeedbackActivity
import com.zalvenor.kreplacement.ui.user.UserFragment

class UserFragmentClickListener(private val fragment: UserFragment, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> fragment.startActivity(Intent(fragment.activity, FeedbackActivity::class.java))
            1 -> CustomerQRCodeDialog(fragment.requireContext(), UserFragmentActionHandler(fragment, 1)).show()
            2 -> fragment.startActivity(Intent(fragment.activity, CurrentVersionActivity::class.java))
            3 -> SimpleBrowserActivity.start(fragment.requireContext(), fragment.serviceUrl, "用户协议")
            4 -> SimpleBrowserActivity.start(fragment.requireContext(), fragment.policyUrl, "隐私政策")
            else -> PermissionHelper.requestStoragePermission(fragment.requireActivity(), UserFragmentActionHandler(fragment, 2))
        }
    }
}
