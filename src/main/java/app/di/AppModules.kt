package app.di

import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tracking.EventTracker
import v4.Modules

/** The app's Koin bindings: every class the code resolves through Koin. */
object AppModules {
    @JvmField
    val appModule = module {
        includes(Modules.all)
        single { EventTracker(getPropertyOrNull<String>("channel") ?: "") }
        viewModel { TabSwitchInsertAdViewModel() }
    }
}
