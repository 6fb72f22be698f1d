package change

<<<<<<< HEAD
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel2.KoinViewModels
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * The image picker's view model lazy under the name it creates it by (not the Wi-Fi class): [index] 22 is the
 * TransferViewModel, 23 the EditModeViewModel, each from Koin in the store [owner] gives (the host activity), so the
 * picker shares them with the screen that packs the selection.
 */
class WifiP2pController<T : ViewModel>(
    private val fragment: Fragment,
    private val owner: () -> Any,
    private val index: Int,
) : () -> T {
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val storeOwner = owner() as ViewModelStoreOwner
        val extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        val clazz = when (index) {
            22 -> TransferViewModel::class
            23 -> EditModeViewModel::class
            else -> throw IllegalArgumentException("no view model for index $index")
        }
        return KoinViewModels.createViewModel(clazz, storeOwner.viewModelStore, extras, fragment.getKoinScope()) as T
    }
}
=======
/** The finish and import screens' name for their view model lazy (app.change.viewModelFactory). */
typealias WifiP2pController = app.change.viewModelFactory
>>>>>>> de484f7 (Sending: send and receive screens (TransferSendActivity/Fragment, TransferReceiveActivity/Fragment) over port 9696 with progress, the category rows (TransferAdapter), stop on either side (confirm dialog, TransferStopFragment with TransferResultAdapter), finish (TransferFinishFragment), import (TransferImportFragment, ImportDetailActivity with ImportAdapter), received contacts written to the address book; two-phone loopback tests)
