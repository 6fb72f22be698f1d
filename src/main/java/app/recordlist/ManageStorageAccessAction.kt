/*
 * Opens the system screen for granting this app all-files access and runs onGranted when that
 * screen returns.
 */
package app.recordlist

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.zalvenor.kreplacement.ui.record.RecordListActivity

class ManageStorageAccessAction(
    private val activity: RecordListActivity,
    private val onGranted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
        // Builds a package URI for this app, so settings opens this app's own entry.
        intent.data = Uri.fromParts("package", activity.packageName, null as String?)
        activity.storageSettingsLauncher(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> {
                // The result is not inspected, so onGranted runs whatever the user chose.
                onGranted()
            }
        ).launch(intent)
    }
}
