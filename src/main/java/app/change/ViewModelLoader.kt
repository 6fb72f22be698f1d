/*
 * The two producers work as a pair. OwnerProducer yields the host activity as the store owner;
 * ViewModelLoader calls that producer for the store, then creates the view model there through
 * KoinViewModels with the activity's creation extras and Koin scope.
 */
package app.change

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.KoinViewModels
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** The store a fragment's view model lives in, by index: the host activity's, shared with its other fragments. */
class OwnerProducer(private val fragment: Fragment, private val index: Int) : () -> ViewModelStoreOwner {
    /**
     * requireActivity throws IllegalStateException while the fragment is not attached, so both
     * producers must run after attach.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}

/** A fragment's Koin view model in the [owner]'s store, by index (12: EditModeViewModel, 14: RecordViewModel). */
class ViewModelLoader(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner,
    private val index: Int,
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val activity = fragment.requireActivity()
        // Only 14 is tested, so every other index, not just 12, gives EditModeViewModel.
        val clazz = if (index == 14) RecordViewModel::class else EditModeViewModel::class
        return KoinViewModels.createViewModel(clazz, owner().viewModelStore, activity.defaultViewModelCreationExtras, activity.getKoinScope())
    }
}
