/*
 * Waits 200 ms, then follows the edit-mode selectedContacts as a StateFlow, handing each selection
 * to a new ContactsSelectionSync. collectLatest drops an unfinished sync when the selection
 * changes. The scope argument is ignored, and collection lasts until the calling coroutine is
 * cancelled.
 */
package app.change

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class ObserveSelectedItems(private val fragment: ChangeContactsFragment) : suspend (CoroutineScope) -> Unit {
    /** The form ContactsLaunchTask launches it by. */
    constructor(fragment: ChangeContactsFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(200L)
        fragment.editModeViewModel.selectedContacts.asStateFlow()
            .collectLatest { selected -> (ContactsSelectionSync(fragment, null) as suspend (Any?) -> Unit)(selected) }
    }
}
