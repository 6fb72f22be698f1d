/*
 * Builds the letter-grouped list a TransferViewModel emits into a flow collector. It also holds
 * small helpers that emit a mapped error, a transformed value or a combined pair. loadTransfers
 * resolves a Context from Koin's global container, reloads app info and refills the view model's
 * groupedApps map before emitting the flattened list.
 */
package app.transfer

import android.content.Context
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import app.contacts.toLetterIndex
import applist.ApkItem
import applist.TitleListItem
import org.koin.core.context.GlobalContext as DefaultScope
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector as ExpendFlowCollector

internal suspend fun TransferViewModel.loadTransfers(collector: ExpendFlowCollector<Any>) {
    val context: Context = DefaultScope.get().get()
    val originalList = appInfoLoader.load(context)
    // Cleared first so a repeat load does not append to the previous grouping.
    groupedApps.clear()
    val sortedData: MutableList<Any> = mutableListOf()
    if (originalList.isNotEmpty()) {

        for (info in originalList) {
            val firstLetter = info.name.toLetterIndex()
            val list = groupedApps.getOrDefault(firstLetter, mutableListOf())
            list.add(ApkItem(info))
            groupedApps[firstLetter] = list
        }
        // Sorting by key orders the groups; items inside a group keep their load order, and each
        // header carries its group's size.
        val sortedMap = groupedApps.toSortedMap()

        for ((letter, items) in sortedMap) {
            sortedData.add(TitleListItem(letter, items.size))
            sortedData.addAll(items)
        }
    }

    // An empty load still emits an empty list.
    collector.emit(sortedData)

}

// Emits whatever the mapper returns for the caught error.
internal suspend fun ExpendFlowCollector<Any?>.emitHandledError(errorMapper: ErrorMapper, error: Throwable) {
    emit(errorMapper.handle(error))
}

// Emits the transformed value.
internal suspend fun ExpendFlowCollector<Any?>.emitTransformed(transform: suspend (Any?) -> Any?, value: Any?) {
    emit(transform(value))
}

// Emits the result of combining the first two values.
internal suspend fun ExpendFlowCollector<Any?>.emitCombined(transform: suspend (Any?, Any?) -> Any?, values: Array<Any?>) {
    // Values past index 1 are ignored; an array shorter than two throws.
    emit(transform(values[0], values[1]))
}
