package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransferAdapterRefresher(
    adapter: TransferAdapter,
    categoryList: List<TransferCategory>,
    progressList: List<Int>
) {
    // Update the adapter state
    adapter.selectedItems.clear()
    // Both lists are replaced on the caller's dispatcher, and only the notify call switches to the
    // main thread.
    adapter.selectedItems.addAll(categoryList)
    adapter.progressList.clear()
    adapter.progressList.addAll(progressList)


    // Push new list to RecyclerView
    withContext(Dispatchers.Main) {
        // A full refresh is used because either list may change size.
        adapter.notifyDataSetChanged()
    }
}
