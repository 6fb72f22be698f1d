/*
 * Routes a click to BaseFragment's camera or storage check, with the stored view, interval,
 * fallback and click action.
 */
package callbacks

import android.view.View
import com.zalvenor.kreplacement.ui.main.BaseFragment

/**
 * Click listener of the permission-guarded buttons: [index] 0 checks the camera permissions,
 * 1 the storage permissions, before the click runs.
 */
class GuardedClickListener(
    private val throttled: Boolean,
    private val fragment: BaseFragment<*>,
    private val view: View,
    private val interval: Long,
    private val fallback: () -> Any?,
    private val onClick: (View) -> Any?,
    private val index: Int
) : View.OnClickListener {
    /**
     * The clicked view v is not used; the view given at construction is passed on, and throttled
     * is not read here.
     */
    override fun onClick(v: View) {
        when (index) {
            0 -> BaseFragment.handleCameraClick(view, interval, fallback, fragment, onClick)
            else -> BaseFragment.handleStorageClick(view, interval, fallback, fragment, onClick)
        }
    }
}
