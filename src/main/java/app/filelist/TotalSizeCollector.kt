/*
 * Computes one summary of the current selection from the edit-mode view model's state at call
 * time. In mode 0 it counts the selected entries across the three typed flows, contacts and apps.
 * In any other mode it adds up the byte sizes of the selected files and apps and formats the total
 * as text. Either way, it emits a single value to the collector.
 */
package app.filelist

import applist.AppInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.emitAll
import app.util.formatFileSize
import kotlin.coroutines.Continuation
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.hncj.android.filemanager.model.FileItem

class TotalSizeCollector(
    private val mode: Int,
    private val model: EditModeViewModel
) : suspend (FlowCollector<Any?>, Any) -> Unit {
    /**
     * The continuation argument is ignored; this constructor only forwards mode and model.
     */
    constructor(mode: Int, model: EditModeViewModel, c: Continuation<*>?) : this(mode, model)

    override suspend fun invoke(collector: FlowCollector<Any?>, param: Any) {
        when (mode) {
            0 -> {
                // The trigger value only signals a change; its content is not used
                (param as Number).toInt()
                // Only set sizes are summed, so a selection of 2 type-1 files, 1 contact and 3
                // apps gives 6.
                var total = 0
                // The flows' values are cast to Set, and this cast throws if a flow holds any
                // other type.
                total += (model.getFlowByType(1).value as Set<*>).size
                total += (model.getFlowByType(2).value as Set<*>).size
                total += (model.getFlowByType(3).value as Set<*>).size
                total += (model.selectedContacts.value as Set<*>).size
                total += (model.selectedApps.value as Set<*>).size
                val item = flowOf(total)
                // flowOf holds one value, so emitAll sends exactly that one count.
                collector.emitAll(item)
            }
            else -> {
                (param as Number).toInt()
                // Unlike the count, this sum leaves out selectedContacts; a Long keeps totals above 2
                // GB from overflowing.
                var size = 0L
                for (f in (model.getFlowByType(1).value as Iterable<*>)) {
                    // Each element must be a FileItem, and its size field is added as a byte
                    // count.
                    size += (f as FileItem).size
                }
                for (f in (model.getFlowByType(2).value as Iterable<*>)) {
                    size += (f as FileItem).size
                }
                for (f in (model.getFlowByType(3).value as Iterable<*>)) {
                    size += (f as FileItem).size
                }
                // Each selected app adds its AppInfo size to the same total as the files.
                for (app in (model.selectedApps.value as Iterable<*>)) {
                    size += (app as AppInfo).size
                }
                // formatFileSize turns the byte total into display text, and that text is what
                // gets emitted, not the raw number.
                val text = formatFileSize(size)
                val item = flowOf(text)
                collector.emitAll(item)
            }
        }
    }
}
