/*
 * Counts transfer items by type code on the caller's dispatcher, then switches to the Main
 * dispatcher to pass the results to the callback. Only type codes 0, 1, 2, 3, 8 and 4 are counted;
 * items of any other type appear in no count. The result is two lists that do not line up by
 * index: a category list holding only non-empty types, and a fixed list of six counts.
 */
package app.transfer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal class TransferCategoryCounter(
    private val items: List<TransferItem>,
    private val block: (List<TransferCategory>, List<Int>) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Count the items of one transfer type
        fun countType(type: Int): Int {
            // The empty check only short-circuits; the loop alone would also return 0.
            if (items.isEmpty()) return 0
            var cnt = 0
            for (it in items) if (it.type == type) cnt++
            return cnt
        }

        // Compute per-category counts
        val applicationCount = countType(0)
        val pictureCount = countType(1)
        val videoCount = countType(2)
        val musicCount = countType(3)
        val docCount = countType(8)
        val contactCount = countType(4)

        // Only categories that have items are listed
        val categories = ArrayList<TransferCategory>()
        // Always six counts in this order (application, picture, video, music, document, contact),
        // zeros included. An index into `nums` is therefore not an index into `categories`.
        val nums = arrayListOf(
            applicationCount,
            pictureCount,
            videoCount,
            musicCount,
            docCount,
            contactCount
        )
        if (applicationCount > 0) categories.add(TransferCategory("应用程序", applicationCount, 0))
        if (pictureCount > 0) categories.add(TransferCategory("图片", pictureCount, 1))
        if (videoCount > 0) categories.add(TransferCategory("视频", videoCount, 2))
        if (musicCount > 0) categories.add(TransferCategory("音乐", musicCount, 3))
        if (docCount > 0) categories.add(TransferCategory("文档", docCount, 8))
        if (contactCount > 0) categories.add(TransferCategory("联系人", contactCount, 4))
        // `run` must be called from a coroutine, and the callback is invoked on the Main
        // dispatcher.
        withContext(Dispatchers.Main) {
            TransferCategoryCounterBlock(block, categories, nums).invoke()
        }
    }
}
