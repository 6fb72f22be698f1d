/*
 * Builds a view model through Koin in the ViewModelStore of the owner that
 * FragmentActivityProvider returns, which is the host activity, so the instance belongs to the
 * activity rather than to the fragment. Code 0 yields TabSwitchInsertAdViewModel and any other
 * code yields TransferViewModel.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.KoinViewModels
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

class ViewModelLazyProvider(private val fragment: Fragment, private val ownerProducer: FragmentActivityProvider, private val action: Int) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val owner: ViewModelStoreOwner = ownerProducer.invoke()
        val store = owner.viewModelStore
        val extras: CreationExtras =
            (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return when (action) {
            0 -> KoinViewModels.createViewModel(TabSwitchInsertAdViewModel::class, store, extras, scope)
            else -> KoinViewModels.createViewModel(TransferViewModel::class, store, extras, scope)
        }
    }
}
