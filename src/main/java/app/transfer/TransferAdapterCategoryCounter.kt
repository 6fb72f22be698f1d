/*
 * Counts the transfer items per category in one pass and rewrites the adapter's selectedItems with
 * one row per nonempty category. It then tells the adapter to redraw on the main thread. The list
 * is cleared and refilled on the calling coroutine's dispatcher, and only the notify step switches
 * threads, so the notify comes after the list is complete.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rebuilds the adapter's category rows from the transfer list. A category gets a row only if it
 * has at least one item, so an empty list leaves no rows.
 */
suspend fun TransferAdapterCategoryCounter(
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

    // Example: categories [1, 1, 8, 7] give imageCount 2 and docCount 1, and the 7 is not counted
    // anywhere.
    for (transfer in transfers) {
        when (transfer.category) {
            // Only codes 0-4 and 8 are counted, and items with any other category code are
            // dropped.
            0 -> appCount++
            1 -> imageCount++
            2 -> videoCount++
            3 -> musicCount++
            4 -> contactCount++
            8 -> docCount++
        }
    }

    // Update the adapter state
    adapter.selectedItems.clear()

    // Add categories with files (count > 0)
    if (appCount > 0) adapter.selectedItems.add(
        TransferCategory(
            name="应用程序",
            count=appCount,
            category=0
        )
    )
    // Each row carries a fixed display label, its count and its category code; with the example
    // above the rows are (images, 2, 1) and then (documents, 1, 8).
    if (imageCount > 0) adapter.selectedItems.add(
        TransferCategory(
            name="图片",
            count=imageCount,
            category=1
        )
    )
    if (videoCount > 0) adapter.selectedItems.add(
        TransferCategory(
            name="视频",
            count=videoCount,
            category=2
        )
    )
    if (musicCount > 0) adapter.selectedItems.add(
        TransferCategory(
            name="音乐",
            count=musicCount,
            category=3
        )
    )
    // Documents (code 8) are added before contacts (code 4), so row order does not follow code
    // order.
    if (docCount > 0) adapter.selectedItems.add(
        TransferCategory(
            name="文档",
            count=docCount,
            category=8
        )
    )
    // When contacts are present, their row is always last.
    if (contactCount > 0) adapter.selectedItems.add(
        TransferCategory(
            name="联系人",
            count=contactCount,
            category=4
        )
    )

    // Push new list to RecyclerView
    withContext(Dispatchers.Main) {
        // notifyDataSetChanged must run on the main thread, while the list changes above run on
        // the caller's dispatcher.
        adapter.notifyDataSetChanged()
    }
}
