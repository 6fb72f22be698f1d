// The transfer pickers' helpers under the names their collectors call them by.
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import kotlin.coroutines.Continuation
import repository.ExpendNodeType
import sort.ExpendNodeSource

/** The image picker's three collectors (TransferImageLauncher), running until the calling scope ends. */
suspend fun imageFragmentFlow(fragment: TransferImageFragment) = coroutineScope {
    (TransferImageLauncher(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The selected date titles shown on the image picker (ImageSelectionSync). */
suspend fun imageSelectionSync(fragment: TransferImageFragment, titles: Any?) {
    (ImageSelectionSync(fragment, null) as suspend (Any?) -> Unit).invoke(titles)
}

/** A page's list shown on the media picker (MediaListUpdater). */
suspend fun mediaFlowSync(fragment: TransferMediaFragment, items: Any?) {
    (MediaListUpdater(fragment, null) as suspend (Any?) -> Unit).invoke(items)
}

/** The image picker's files, grouped by date (TransferFlowMapper with load type 1). */
@Suppress("FunctionName")
fun TransferImageListFlow(flow: Flow<*>, loadType: Int, vm: TransferViewModel): Flow<Any?> =
    TransferFlowMapper(flow, loadType, vm) as Flow<Any?>

/** A media page's files as list rows (TransferFlowMapper: only load type 1 is grouped). */
@Suppress("FunctionName")
fun MediaItemsFlow(flow: Flow<*>, loadType: Int, vm: TransferViewModel): Flow<Any?> =
    TransferFlowMapper(flow, loadType, vm) as Flow<Any?>

/** The files of a media page (2 videos, 3 audio) in the order [value] asks for. */
fun mediaItemsFor(value: ExpendNodeSource, loadType: Int, vm: TransferViewModel) =
    TransferViewModel.repositoryOf(vm).queryList(
        if (loadType == 3) ExpendNodeType.FOURTH_QUERY else ExpendNodeType.THIRD_QUERY,
        value,
    )

// The pickers' members under the names their Kotlin collectors call them by.
fun TransferImageFragment.getTransferViewModel() = transferViewModel

fun TransferImageFragment.getEditModeViewModel() = editModeViewModel

fun TransferImageFragment.getLoadType4() = loadType

fun TransferImageFragment.imageViewModel() = editModeViewModel

/** The date titles the image picker shows checked (the edit model's pending set). */
val EditModeViewModel.imageState get() = pendingStateFlow

fun TransferMediaFragment.getEditModeViewModel() = editModeViewModel

fun TransferMediaFragment.getLoadType() = loadType

fun TransferMediaFragment.pageIndex() = loadType

/** A media page's selection shown on its rows and select-all button (MediaSelectionCollector). */
suspend fun MediaSelectionCollector(fragment: TransferMediaFragment, selection: Any?) {
    (MediaSelectionCollector(fragment, null as Continuation<*>?) as suspend (Any?) -> Unit).invoke(selection)
}

/** MediaLaunchCollector's two collectors, running until the calling scope ends. */
suspend fun MediaLaunchCollector(fragment: TransferMediaFragment) = coroutineScope {
    (MediaLaunchCollector(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** TransferMediaCollector in the form MediaLaunchCollector launches it. */
class TransferMediaCollector(private val fragment: TransferMediaFragment, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = TransferMediaCollector(fragment)
}
