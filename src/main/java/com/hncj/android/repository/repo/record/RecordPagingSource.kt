/*
 * Pages one direction's records out of a RecordPageLoader, reading windows of offset and limit on
 * Dispatchers.IO. Every key is a row offset, whichever way the list grows.
 */
package com.hncj.android.repository.repo.record

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.paging.RecordPageLoader
import com.hncj.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Pages through one direction's records; a key is the offset of a row in the list. */
class RecordPagingSource(private val loader: RecordPageLoader) : PagingSource<Int, RecordEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecordEntity> {
        val key = params.key ?: 0
        // A prepend loads the rows just before its key, a refresh or an append those from it.
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        // A prepend never reads past its key. Key 30 with load size 20 reads rows 10 to 29, while
        // key 10 reads only rows 0 to 9.
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val rows = withContext(Dispatchers.IO) { loader.load(offset, limit) }
        return LoadResult.Page(rows, if (offset == 0) null else offset, if (rows.size < limit) null else offset + rows.size)
    }

    /**
     * Centres the reload on the anchor: anchor 50 with an initial load size of 60 starts at row
     * 20.
     */
    override fun getRefreshKey(state: PagingState<Int, RecordEntity>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
