/*
 * Pages media-store files that match one selection, keyed by row offset. load runs a LoadPageTask
 * built from this source and the request on Dispatchers.IO, and loadPage is the blocking query
 * that builds one page.
 */
package com.hncj.android.filemanager.paging

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.media.query.LoadPageTask
import app.media.query.MediaFileQuery
import com.hncj.android.filemanager.model.FileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sort.SortOrder

/** Pages of the media-store files of a selection; a page's key is its offset. */
class MediaPagingSource(
    private val context: Context,
    private val sortOrders: Array<SortOrder>,
    private val selection: String,
) : PagingSource<Int, FileItem>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>) =
        withContext(Dispatchers.IO, LoadPageTask(this, params, null) as suspend CoroutineScope.() -> LoadResult<Int, FileItem>)

    @Suppress("UNCHECKED_CAST")
    fun loadPage(params: LoadParams<Int>): LoadResult<Int, FileItem> {
        val offset = params.key ?: 0
        val files = MediaFileQuery(sortOrders, params.loadSize, offset, selection).query(context) as List<FileItem>? ?: emptyList()
        // A null query result gives an empty page. The previous key steps back one load size and
        // never goes below 0: offset 60 with size 20 gives 40, and offset 0 gives null. A short
        // page ends the list; otherwise the next key is 60 + 20 = 80.
        return LoadResult.Page(files, if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (files.size < params.loadSize) null else offset + files.size)
    }

    override fun getRefreshKey(state: PagingState<Int, FileItem>) = state.anchorPosition
}
