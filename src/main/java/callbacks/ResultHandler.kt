/*
 * A callback for a returning settings page that resumes storage access only when all-files access
 * is held.
 */
package callbacks

import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalvenor.kreplacement.ui.main.BaseFragment

/**
 * Kind 0: back from the all-files-access settings page; once access is granted the Wi-Fi Direct
 * controller is readied. Kind 1: back from the permission settings page, nothing left to do.
 */
class ResultHandler(private val fragment: BaseFragment<*>, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Before API 30 there is no all-files access to grant, so it counts as held; the || also
        // keeps isExternalStorageManager, which exists only from API 30, from being called
        // earlier.
        if (kind == 0 && (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager())) {
            BaseFragment.requestStorageAccess(fragment)
        }
    }
}
