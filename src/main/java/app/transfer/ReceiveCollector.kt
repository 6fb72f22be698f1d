/*
 * Wraps writeContacts as a suspend (CoroutineScope) -> Unit so it can be passed to launch;
 * invoking it runs writeContacts for the fragment given at construction.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started once the sender's list arrives (ReceiveListCollector): the contacts come with the list, not
 * over a file connection, so they are written to the address book now.
 */
class ReceiveCollector(private val fragment: TransferReceiveFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts the continuation of the two-argument form and drops it.
     */
    constructor(fragment: TransferReceiveFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = writeContacts(fragment)
}
