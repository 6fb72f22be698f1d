/*
 * Creates a fragment's view model on each invoke from four inputs: the store of whatever owner
 * returns, that owner's creation extras when it has them, a class chosen by index, and the
 * fragment's Koin scope.
 */
package app.change

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.KoinViewModels
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * A fragment's view model lazy: [index] picks the class, resolved through Koin in the store of the
 * owner [owner] gives (the host activity for the indices used so far, so the fragments of one
 * activity share an instance). Each area adds its indices here.
 */
class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val owner: () -> Any,
    private val index: Int,
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Throws ClassCastException when owner returns something that is not a
        // ViewModelStoreOwner.
        val storeOwner = owner() as ViewModelStoreOwner
        // The fragment's own extras are used only when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        val extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Example: index 20 gives TransferViewModel, while an unlisted index such as 2 throws
        // instead of falling back.
        val clazz = when (index) {
            6, 21 -> TabSwitchInsertAdViewModel::class
            9 -> ChangeViewModel::class
            1, 20, 24, 28 -> TransferViewModel::class
            else -> throw IllegalArgumentException("no view model for index $index")
        }
        return KoinViewModels.createViewModel(clazz, storeOwner.viewModelStore, extras, fragment.getKoinScope())
    }
}
