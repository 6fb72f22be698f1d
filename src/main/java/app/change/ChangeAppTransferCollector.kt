package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ChangeAppFragment.ChangeAppTransferCollector() {
    val viewModel = transferViewModel
    // collectLatest cancels an unfinished apkListCoroutine when a newer transfer value arrives.
    viewModel.transferFlow.collectLatest { apkListCoroutine(it) }
}
