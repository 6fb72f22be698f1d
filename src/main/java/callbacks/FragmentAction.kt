/*
 * Chooses by kind between opening the all-files-access settings page and continuing the base
 * fragment's storage-access step.
 */
package callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalvenor.kreplacement.ui.main.BaseFragment

/**
 * Kind 0 opens this app's all-files-access settings page; the other kinds run once the
 * permissions asked for a guarded click are granted and go on to the all-files access, which
 * readies the Wi-Fi Direct controller.
 */
class FragmentAction(private val fragment: BaseFragment<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The data "package:<this app>" opens this app's own page rather than a list of all
            // apps; the result returns through storageSettingsLauncher.
            0 -> fragment.storageSettingsLauncher.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    .setData(Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
            else -> BaseFragment.requestStorageAccess(fragment)
        }
    }
}
