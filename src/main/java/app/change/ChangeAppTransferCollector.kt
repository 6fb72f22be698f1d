/*
 * Feeds each app list emitted by the transfer view model into ApkListCoroutine, and collectLatest
 * cancels unfinished work when a newer list arrives. The class adapts this collector to a suspend
 * block that takes a scope.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ChangeAppFragment.ChangeAppTransferCollector() {
    val viewModel = transferViewModel
    viewModel.appList.collectLatest { apkListCoroutine(it) }
}

/** ChangeAppTransferCollector as AppSelectionCollector launches it, a launch block. */
class ChangeAppTransferCollector(private val fragment: ChangeAppFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.ChangeAppTransferCollector()
}

/** ApkListCoroutine run on each app list. */
suspend fun ChangeAppFragment.apkListCoroutine(items: Any?) = ApkListCoroutine(this)(items as List<*>)
