/*
 * Works as a no-argument view model producer. Each call picks a class from index and asks
 * KoinViewModels.createViewModel for it, so the view model is requested from the activity's store
 * rather than a fragment's.
 */
package app.change

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.viewmodel.KoinViewModels
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

/**
 * An activity's Koin view model, by index: maps index to a view model class. Any index outside
 * 0 to 4 falls back to TransferViewModel.
 */
class ActivityViewModelFactory(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> ViewModel {
    /**
     * The opt-in is needed because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The store, creation extras and Koin scope all come from the activity.
        val store = activity.viewModelStore
        val creationExtras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // Example: index 2 gives EditModeViewModel, while 7 or -1 reach the else branch and give
        // TransferViewModel, the same class as index 1.
        val clazz = when (index) {
            0 -> ChangeViewModel::class
            1 -> TransferViewModel::class
            2 -> EditModeViewModel::class
            3 -> TabSwitchInsertAdViewModel::class
            4 -> RecordViewModel::class
            else -> TransferViewModel::class
        }
        return KoinViewModels.createViewModel(clazz, store, creationExtras, scope)
    }
}
