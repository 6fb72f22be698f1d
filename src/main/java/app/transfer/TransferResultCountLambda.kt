/*
 * Summarizes TransferItem results into per-type rows for a TransferResultAdapter, then runs the
 * adapter refresh on the main dispatcher. Totals and success counts come from one counting helper.
 * A type gets a row only if it has at least one item. Rows follow the order of the add calls, so
 * type 8 comes before type 4.
 */
package app.transfer

import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class TransferResultCountLambda(private val results: List<TransferItem>,
                                   private val refresh: TransferResultAdapter) {
    suspend operator fun invoke() {
        val apps = countTransferType(0)
        val images = countTransferType(1)
        val videos = countTransferType(2)
        val music = countTransferType(3)
        val contacts = countTransferType(4)
        val documents = countTransferType(8)

        val appsCount = countTransferType(0, onlySuccess = true)
        val imageCount = countTransferType(1, onlySuccess = true)
        val videoCount = countTransferType(2, onlySuccess = true)
        val musicCount = countTransferType(3, onlySuccess = true)
        val documentCount = countTransferType(8, onlySuccess = true)
        val contactCount = countTransferType(4, onlySuccess = true)

        // Cleared first so a repeat call replaces the rows instead of appending to them.
        refresh.items.clear()
        if (apps > 0)
            refresh.items.add(ResultItem("应用程序", apps,appsCount,0))
        if (images > 0)
            refresh.items.add(ResultItem("图片", images,imageCount,1))
        if (videos > 0)
            refresh.items.add(ResultItem("视频", videos,videoCount,2))
        if (music > 0)
            refresh.items.add(ResultItem("音乐", music,musicCount,3))
        if (documents > 0)
            refresh.items.add(ResultItem("文档", documents,documentCount,8))
        if (contacts > 0)
            refresh.items.add(ResultItem("联系人",contacts,contactCount,4))
        withContext(
            Dispatchers.Main,
            ResultAdapterRefreshCoroutine(refresh, null) as suspend CoroutineScope.() -> Unit
        )
    }
    /**
     * With onlySuccess false every item of the type counts; true also requires isSuccess. E.g.
     * three type-1 items with two successes give 3 and 2.
     */
    private fun countTransferType(transferType: Int, onlySuccess: Boolean = false): Int {
        return  results.count { it.type == transferType  && (onlySuccess.not() || it.isSuccess) }
    }

}
