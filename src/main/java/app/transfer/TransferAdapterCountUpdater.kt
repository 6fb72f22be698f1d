/*
 * Counts the given transfers by category code and rewrites the adapter's progressList with six
 * counts, in the order of codes 0, 1, 2, 3, 8, 4, then refreshes the list, all on the main thread.
 * Codes outside these six are not counted, and an empty list gives six zeros.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransferAdapterCountUpdater(
    adapter: TransferAdapter,
    transfers: List<TransferItem>
) {
    // Calculate counts for each category
    var appCount = 0
    var imageCount = 0
    var videoCount = 0
    var musicCount = 0
    var docCount = 0
    var contactCount = 0

    // The counts are written and the list told on the main thread, where the list reads them.
    withContext(Dispatchers.Main) {
        // Cleared first so the six counts land at positions 0 to 5, so for categories [0, 0, 3, 8]
        // the list becomes [2, 0, 0, 1, 1, 0].
        adapter.progressList.clear()
        for (transfer in transfers) {
            if(transfer.category == 0) appCount++
        }
        adapter.progressList.add(appCount)
        for (transfer in transfers) {
            if(transfer.category == 1) imageCount++
        }
        adapter.progressList.add(imageCount)
        for (transfer in transfers) {
            if(transfer.category == 2) videoCount++
        }
        adapter.progressList.add(videoCount)
        for (transfer in transfers) {
            if(transfer.category == 3) musicCount++
        }
        adapter.progressList.add(musicCount)
        for (transfer in transfers) {
            if(transfer.category == 8) docCount++
        }
        adapter.progressList.add(docCount)
        for (transfer in transfers) {
            if(transfer.category == 4) contactCount++
        }
        adapter.progressList.add(contactCount)

        // Push new list to RecyclerView
        adapter.notifyDataSetChanged()
    }
}
