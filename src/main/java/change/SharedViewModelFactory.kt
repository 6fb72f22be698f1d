/*
 * Builds a view model of the class chosen by index, in the store of the object that owner returns,
 * with Koin as its source. The extras come from that owner when it supplies defaults, so saved
 * state and arguments follow the owner rather than the fragment.
 */
package change

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.KoinViewModels
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * A transfer screen's typed view model lazy: [index] 22 (and the finish and import screens' 20 and 24) is the
 * TransferViewModel, 23 the EditModeViewModel, each from Koin in the store [owner] gives (the host activity), so the
 * picker shares them with the screen that packs the selection.
 */
class SharedViewModelFactory<T : ViewModel>(
    private val fragment: Fragment,
    private val owner: () -> Any,
    private val index: Int,
) : () -> T {
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // owner must return a ViewModelStoreOwner, or the cast throws.
        val storeOwner = owner() as ViewModelStoreOwner
        val extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Example: 22 gives TransferViewModel and 23 gives EditModeViewModel; any other index,
        // such as 21, throws IllegalArgumentException.
        val clazz = when (index) {
            20, 22, 24 -> TransferViewModel::class
            23 -> EditModeViewModel::class
            else -> throw IllegalArgumentException("no view model for index $index")
        }
        return KoinViewModels.createViewModel(clazz, storeOwner.viewModelStore, extras, fragment.getKoinScope()) as T
    }
}
