/*
 * One function object that runs one of several unrelated actions, picked by mode. It casts target,
 * payload and the argument to the types that mode expects. A wrong type for a mode fails with a
 * cast exception, and every mode returns Unit.
 */
package privacy.dialog

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.filemanager.Constants
import app.text.PlainSpanStyle
import app.text.SpanBuilder
import app.recordlist.ClearTabSelectionJob
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.R
import kotlinx.coroutines.sync.Mutex
import coroutines.CoroutineHelpersKt
import sqlbuilder.appendPart
import kotlinx.coroutines.Dispatchers
import handler.HandlerDispatcher
import okhttp3.internal.connection.RealConnection
import http.ExchangeTask

class MultiActionLambda(private val mode: Int, private val target: Any?, private val payload: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                var b: SpanBuilder = p1 as SpanBuilder;
                // Target is the user name shown in the bold greeting; payload supplies the Context
                // for string resources.
                SpanTexts.appendStyled(b, "尊敬的用户伙伴（" + (target as String) + "）！", BoldSpanStyler.instance);
                SpanTexts.appendStyled(b, "\n", PlainSpanStyle.instance);
                var context = payload as Context;
                val appName =  context.resources.getString(R.string.app_name);
                // Both names come from the same app_name resource.
                val providerName = context.resources.getString(R.string.app_name);
                SpanTexts.appendStyled(b,
                    "感谢您信任并使用"+appName+"客户端产品和服务。为了更好地维护用户的利益，" +
                            "请仔细阅读并充分理解相关条款，特别是“隐私政策”条款。您点击“同意”，即表示您已阅读并同意更新后的隐私政策，"+
                            providerName+"将尽全力保障您的合法权益。",
                    PlainSpanStyle.instance);

            }
            1 -> {
                // Mode 1 dismisses before invoking the payload action, so the action runs with the
                // dialog already closed.
                var t = target as BaseDialog;
                t.dismiss();
                val confirm = payload as Function0<*>;
                confirm.invoke();
            }
            2 -> {
                val activity = target as RecordListActivity
                RecordListActivity.getCurrentTab(activity);
                val edit = payload as LayoutRecordEditTopBinding
                // The flag is true when the select-all button's text equals the literal; then the
                // current tab's select-all flow is set to true.
                val allSelected = edit.btnSelectAll.text == "全选"

                val viewModel = activity.viewModelLazy.value

                if (allSelected) {

                    // Tab 0 uses the sent flow; any other tab uses the received one.
                    if (RecordListActivity.getCurrentTab(activity) == 0) {
                        val flow = viewModel.sentSelectAll
                        // Retries compareAndSet until it succeeds, so the flow ends true whatever
                        // value it held.
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(current, true))
                    }else
                    {
                        val flow = viewModel.receivedSelectAll
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(current, true))
                    }
                }else
                {
                    // Runs ClearTabSelectionJob for the current tab on the background dispatcher within
                    // the view model's scope.
                    val tabIndex = RecordListActivity.getCurrentTab(activity)
                    CoroutineHelpersKt.launch(
                        viewModel.viewModelScope,
                        Dispatchers.IO,
                        null,
                        ClearTabSelectionJob(tabIndex, viewModel, null),
                        2
                    )
                }
        }
            3 -> {
                val sb = p1 as StringBuilder
                // With an empty target only the payload is appended; otherwise the target goes
                // first, then the payload through appendPart.
                if ((target as String).isNotEmpty()) {
                    appendPart(sb.append(target), payload as String)
                } else {
                    sb.append(payload as String)
                }
            }
            // Removes pending posts of the payload Runnable from the dispatcher's handler. Mode 5
            // unlocks the mutex with payload as owner.
            4 -> (target as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
            // Mode 6 and above finish the ExchangeTask while holding the connection's lock.
            5 -> (target as Mutex).unlock(payload)
            else -> synchronized(target as RealConnection) { (payload as ExchangeTask).finish() }
        }
        return Unit
    }
}
