/*
 * Maps the QR pairing screen's helper names onto existing classes and values through thin calls, a
 * type alias and constants. collectLatest casts a Java Function2 coroutine class to a suspend
 * function type, which works because such a class takes the value and then the continuation. Like
 * any collectLatest, it cancels an unfinished action when a newer value comes.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest as collectEachLatest
import kotlin.coroutines.Continuation

/*
 * The names the QR, scan and install helpers of this package call each other by (see the gap
 * list's joins): each is the class that does that job under another name.
 */

/** The QR screen's collectors, started in [this] scope (TransferCodeLauncher). */
internal suspend fun CoroutineScope.codeStateFlow(fragment: TransferCodeFragment) =
    (TransferCodeLauncher(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)

/** The receiver connected: go on to the send screen (SendFinishCoroutine). */
internal typealias CodeFragmentLambdaCoroutine = SendFinishCoroutine

/** The styled labels of the QR screen's hint ("这是新手机" / "我要接收"). */
internal val newPhoneStyle = DecorationStyler.SPAN_BLUE
internal val receiveStyle = DecorationStyler.SPAN_BLUE_ALT

/** collectLatest with one of this package's Java coroutine classes as the action. */
internal suspend fun <T> Flow<T>.collectLatest(action: Function2<T, Continuation<Unit>, Any?>) =
    collectEachLatest(action as suspend (T) -> Unit)
