/*
 * Emits into the given collector a paged stream of RecordEntity rows read from the view model's
 * repository, five items per page.
 */
package app.recordlist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.paging.PagingSourceFactory
import com.hncj.android.repository.db.entity.RecordEntity
import com.zalvenor.kreplacement.ui.record.RecordViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class PagingFlowCollector(
    private val mode: Int,
    private val model: RecordViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any) {
        (value as Number).toInt()
        val source = model.repository
        collector.emitAll(
            Pager(
                PagingConfig(5),
                null,
                PagingSourceFactory(0, source, mode == 0) as () -> PagingSource<Int, RecordEntity>
            ).flow.cachedIn(model.viewModelScope)
                .flowOn(Dispatchers.IO)
        )
    }
}
