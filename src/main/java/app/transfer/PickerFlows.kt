// The transfer pickers' helpers under the names their collectors call them by.
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import app.filelist.DeselectApp
import app.filelist.DeselectContact
import app.filelist.SelectContact
import app.filelist.SelectApp
import app.contacts.ContactEntry
import applist.ApkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import kotlin.coroutines.Continuation
import repository.ExpendNodeType
import sort.SortOrder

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
fun mediaItemsFor(value: SortOrder, loadType: Int, vm: TransferViewModel) =
    TransferViewModel.repositoryOf(vm).queryList(
        if (loadType == 3) ExpendNodeType.AUDIO_SELECTION else ExpendNodeType.VIDEO_SELECTION,
        value,
    )

// The pickers' members under the names their Kotlin collectors call them by.
fun TransferImageFragment.getTransferViewModel() = transferViewModel

/**
 * These extensions return the fragments' own properties under getter names, so Kotlin collectors
 * can call them like methods.
 */
fun TransferImageFragment.getEditModeViewModel() = editModeViewModel

/**
 * Hands back the image picker's stored load type unchanged; TransferFlowMapper groups rows by date
 * only when this is 1.
 */
fun TransferImageFragment.getLoadType() = loadType

fun TransferMediaFragment.getEditModeViewModel() = editModeViewModel

/**
 * For the media picker, 3 selects the audio query in mediaItemsFor and any other value the video
 * query.
 */
fun TransferMediaFragment.getLoadType() = loadType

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
    /**
     * Resolves to the one-argument TransferMediaCollector function, because this class's
     * constructor needs two arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = TransferMediaCollector(fragment)
}

/** The contacts picker's loader callback: ContactsLoader's name for TransferContactsLambda (kind first there). */
class ContactsFragmentLambda(private val fragment: TransferContactsFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * Reorders the arguments, kind first, for TransferContactsLambda and applies the result at
     * once to the list. A null list throws NullPointerException through !!.
     */
    override fun invoke(list: Any?) = TransferContactsLambda(kind, fragment)(list!!)
}

/** The contacts list shown on the picker (ContactsListUpdater). */
suspend fun contactsListUpdate(fragment: TransferContactsFragment, list: List<Any>) = coroutineScope {
    (ContactsListUpdater(fragment, list, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The contacts selected, read as the picker's selection state. */
val EditModeViewModel.selectionState get() = selectedContacts

/** ContactsLaunchCollector's two collectors, running until the calling scope ends. */
suspend fun ContactsLaunchCollector(fragment: TransferContactsFragment) = coroutineScope {
    (ContactsLaunchCollector(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** TransferContactsCollector in the form ContactsLaunchCollector launches it. */
class TransferContactsCollector(private val fragment: TransferContactsFragment, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * As with the media form, this calls the one-argument TransferContactsCollector function
     * rather than the two-argument constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) = TransferContactsCollector(fragment)
}

/** A contacts selection shown on the picker's rows and select-all button (ContactsSelectionCollector). */
suspend fun ContactsSelectionCollector(fragment: TransferContactsFragment, selection: Any?) {
    (ContactsSelectionCollector(fragment, null as Continuation<*>?) as suspend (Any?) -> Unit).invoke(selection)
}

/** The app list shown on the picker (AppListCollector) as a collectLatest action. */
fun AppListCollector(fragment: TransferAppFragment) = AppListCollector(fragment, null) as suspend (Any?) -> Unit

/** The apps selected, shown on the picker's rows and select-all button (AppSelectionLambda), as a collectLatest action. */
fun AppSelectionLambda(fragment: TransferAppFragment) = AppSelectionLambda(fragment, null) as suspend (Any?) -> Unit

/** The apps selected, read as the picker's selected state. */
val EditModeViewModel.selectedState get() = selectedApps

/** TransferAppLambda's two collectors, running until the calling scope ends. */
fun TransferAppLambda(fragment: TransferAppFragment): suspend () -> Unit = {
    coroutineScope { (TransferAppLambda(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
}

/** TransferAppCollector under the name TransferAppLambda launches it by. */
class TransferAppListCollector(private val fragment: TransferAppFragment, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds a TransferAppCollector for this launch and runs it in the launching scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = TransferAppCollector(fragment)(scope)
}

/** TransferAppStateCollector under the name TransferAppLambda launches it by. */
class TransferAppSelectionCollector(private val fragment: TransferAppFragment, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The selection side follows the same pattern: a new TransferAppStateCollector is built per
     * launch and run in the given scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = TransferAppStateCollector(fragment)(scope)
}

/**
 * A picker row's checkbox changed: the app (ApkItem) or contact (ContactEntry) of the row joins the edit model's
 * selection when it is not in it (SelectApp / SelectContact) and leaves it otherwise
 * (DeselectApp / DeselectContact); each counts the change, on the background dispatcher.
 */
fun EditModeViewModel.pickItem(item: Any?) {
    // The membership test reads each selection set's current value; the set itself changes only
    // later, inside the launched coroutine. Rows of any other type return before anything is
    // launched.
    val action = when (item) {
        is ApkItem -> if (item.appInfo !in selectedApps.value as Set<*>) {
            // appInfo is both the value tested and the value handed to SelectApp or DeselectApp,
            // so the test and the change concern the same value.
            SelectApp(this, item.appInfo, null)
        } else {
            // A tap on a row that is already selected removes it, so the selection toggles on each
            // call.
            DeselectApp(this, item.appInfo, null)
        }
        is ContactEntry -> if (item.contact !in selectedContacts.value as Set<*>) {
            // Contacts follow the same rule with item.contact and the selectedContacts set.
            SelectContact(this, item.contact, null)
        } else {
            DeselectContact(this, item.contact, null)
        }
        else -> return
    }
    // Each action class is cast to a suspend block with a CoroutineScope receiver and launched on
    // Dispatchers.IO, so the call returns before the selection changes. viewModelScope is
    // cancelled when the view model is cleared, so a change that has not yet run by then is
    // dropped.
    viewModelScope.launch(Dispatchers.IO, block = action as suspend CoroutineScope.() -> Unit)
}
