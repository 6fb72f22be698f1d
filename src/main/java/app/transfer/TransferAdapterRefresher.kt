package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransferAdapterRefresher(
    adapter: TransferAdapter,
    categoryList: List<TransferCategory>,
    progressList: List<Int>
) {
    // Both lists are replaced on the main thread, where the list reads them, and then the list is
    // told.
    withContext(Dispatchers.Main) {
        // Update the adapter state
        adapter.selectedItems.clear()
        adapter.selectedItems.addAll(categoryList)
        adapter.progressList.clear()
        adapter.progressList.addAll(progressList)


        // Push new list to RecyclerView
        // A full refresh is used because either list may change size.
        adapter.notifyDataSetChanged()
    }
}
