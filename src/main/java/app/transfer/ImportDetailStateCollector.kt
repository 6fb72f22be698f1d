package app.transfer

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import kotlinx.coroutines.flow.collectLatest
import app.transfer2.TransferManager

internal class ImportDetailStateCollector(
    private val label: ImportDetailActivity
) {
    suspend fun run() {
        val flow = (label.transferManager.value as TransferManager).finishedFlow
        // collectLatest cancels a still-running lambda call when a newer value arrives.
        flow.collectLatest { ImportDetailLambda(label).invoke(it) }
    }
}
