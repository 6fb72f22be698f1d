/*
 * One Koin module includes the repository modules, then registers the app's singletons and view
 * model factories. A single is built once for the Koin instance; a viewModel entry builds a new
 * instance for each store that asks for it.
 */
package app.di

import applist.AppRepository
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.zalvenor.kreplacement.ui.change.ExpendViewModel
import com.zalvenor.kreplacement.ui.files.AnalysisStorageViewModel
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import org.koin.android.ext.koin.androidContext
import app.store.ConfigStore
import config.UrlSuffixProvider
import org.koin.dsl.bind
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.transfer.TransferManager
import app.wifi.WifiP2pController
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import com.zalvenor.kreplacement.ui.transfer.ContactBook
import repository.ExpendRepository
import repository.ExpendRepositoryImpl
import tracking.EventTracker

/** The app's Koin bindings: every class the code resolves through Koin. */
object AppModules {
    @JvmField
    val appModule = module {
        includes(RepositoryModules.all)
        // A missing channel property yields an empty string instead of failing when the tracker is
        // created.
        single { EventTracker(getPropertyOrNull<String>("channel") ?: "") }
        viewModel { TabSwitchInsertAdViewModel() }
        single { TransferManager(androidContext()) }
        single { WifiP2pController(androidContext()) }
        // Koin fills the four get() calls by type, from this module or the included ones, when the
        // view model is first needed.
        viewModel { TransferViewModel(get(), get(), get(), get()) }
        single<ExpendRepository> { ExpendRepositoryImpl(androidContext()) }
        viewModel { EditModeViewModel() }
        viewModel { AnalysisStorageViewModel() }
        viewModel { ChangeViewModel() }
        viewModel { ExpendViewModel() }
        viewModel { RecordViewModel(get()) }
        single { AppRepository() }
        single { ContactBook(androidContext()) }
        // bind also registers the same ConfigStore single under UrlSuffixProvider, so both lookups
        // return one instance.
        single { ConfigStore(getPropertyOrNull<String>("urlSuffix") ?: "") } bind UrlSuffixProvider::class
    }
}
