/*
 * Handles a stop-screen click by calling registerReceiver on the fragment's WifiP2pController,
 * opening MainActivity and finishing the hosting activity.
 */
package app.transfer

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment
import app.wifi.WifiP2pController

class TransferStopClickListener(
    private val fragment: TransferStopFragment,
    private val index: Int
) : (View) -> Unit {

    fun onClick(view: View) {
        // Both branches run the same three steps in the same order, so the index does not change
        // the outcome.
        if (index != 0) {
            (fragment.wifiControllerLazy.value as WifiP2pController).registerReceiver()
            val intent = Intent(fragment.activity, MainActivity::class.java)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
            return
        }
        (fragment.wifiControllerLazy.value as WifiP2pController).registerReceiver()
        val intent = Intent(fragment.activity, MainActivity::class.java)
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
        return
    }

    /**
     * Calling the listener as a function delegates to onClick.
     */
    override fun invoke(view: View) {
        onClick(view)
    }
}
