/*
 * Wraps a downstream flow collector in one of two modes fixed by the constructor used. The
 * counting mode drops the first `threshold` values, tracked in a shared counter, and forwards the
 * rest unchanged. The grouping mode turns each emitted list of FileItem into a flat list of
 * ListItem and emits that list. When `threshold` is 1, it also adds date headers and files each
 * item under its header title in the view model's `dateGroups` map. A header is added only the
 * first time its title appears, and every ContentItem is appended at the end, so an item shares a
 * run with its header only if the input is already ordered by date.
 */
package app.transfer

import timeformat.TimeFormatter as DateFormats
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import com.hncj.android.filemanager.model.FileItem
import app.filelist.ContentItem
import app.filelist.GroupItem
import app.filelist.ListItem
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class DateGroupingCollector : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Set to 1 by the counting constructor and to 0 by the grouping constructor; `emit` dispatches
     * on it.
     */
    private var kind: Int = 0
    /**
     * In counting mode, how many values to skip; in grouping mode, only the value 1 turns on date
     * headers.
     */
    private var threshold: Int = 0
    private var downstream: FlowCollector<*>? = null
    private var context: TransferViewModel? = null
    /**
     * Held as a Ref.IntRef, so the skip count persists across emits and is shared with whoever
     * passed in the same ref.
     */
    private var counter: Ref.IntRef? = null

    constructor(counter: Ref.IntRef, threshold: Int, downstream: FlowCollector<*>) {
        this.kind = 1
        this.counter = counter
        this.threshold = threshold
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<*>, threshold: Int, context: TransferViewModel) {
        this.kind = 0
        this.downstream = downstream
        this.threshold = threshold
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 1) emitCounted(value) else emitGrouped(value as List<FileItem>)
    }

    private suspend fun emitGrouped(value: List<FileItem>) {
        val fileItems = value
        // 按日期分组
        val result1: MutableList<ListItem> = mutableListOf()
        for (entity in fileItems) {
            // 分组逻辑
            if (threshold == 1) {
                val timestamp = entity.dateModified
                // dateModified is in seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms. Zero
                // gives an empty title.
                val itemY = timestamp * 1000L
                val groupTitle = if (itemY == 0L) "" else {
                        val now = System.currentTimeMillis()
                        val diff = now - itemY
                        // Both dates are read through the default-zone Calendar. For example, an
                        // item on day 100 seen on day 103 of the same year gives "3天前", while an
                        // item on day 96 gives a difference of 7 and falls through to
                        // `sameYearFormat`.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = itemY
                        val itemYear = calendar.get(Calendar.YEAR)
                        val itemDay = calendar.get(Calendar.DAY_OF_YEAR)
                        calendar.timeInMillis = System.currentTimeMillis()
                        val nowYear = calendar.get(Calendar.YEAR)
                        val nowDay = calendar.get(Calendar.DAY_OF_YEAR)
                        // "N天前" counts calendar days, as "昨天" does: a file from two days back at
                        // 23:00, seen at 08:00, reads 2. Dates in an earlier year always get the
                        // full-date format.
                        if (itemYear == nowYear && itemDay == nowDay && diff < 86400000L) "今天"
                        else if (itemYear == nowYear && nowDay - itemDay == 1) "昨天"
                        else if (itemYear == nowYear && nowDay - itemDay < 7) "${nowDay - itemDay}天前"
                        else if (itemYear == nowYear) DateFormats.sameYearFormat.value.format(Date(itemY))
                        else DateFormats.otherYearFormat.value.format(Date(itemY))
                    }
                // A linear scan of the output built so far, so the cost grows with the number of
                // entries already added.
                var group = result1.find { it is GroupItem && it.title == groupTitle } as GroupItem?
                if (group == null) {
                    group = GroupItem(groupTitle)
                    result1.add(group)
                }
                // Only the grouping constructor sets `context`, and only grouping mode reaches
                // here.
                val vm = context!!
                // Reading with a default and writing back stores a new list for a first-seen
                // title; for a known title, it appends to the existing list. Nothing here clears
                // `dateGroups`, so entries pile up across emits.
                val list = vm.dateGroups.getOrDefault(groupTitle, mutableListOf())
                list.add(entity)
                vm.dateGroups[groupTitle] = list
            }
            result1.add(ContentItem(entity))
        }
        val ds = downstream as FlowCollector<Any?>
        ds.emit(result1)
    }

    // Skips the first `threshold` values, then forwards every value
    private suspend fun emitCounted(value: Any?) {
        val skipped = counter!!
        // With threshold 2, the first two emits raise the counter from 0 to 1 to 2, and the third
        // emit is forwarded.
        if (skipped.element >= threshold) {
            val ds = downstream as FlowCollector<Any?>
            ds.emit(value)
        } else {
            skipped.element = skipped.element + 1
        }
    }

}
