/*
 * ExpendRepositoryImpl answers every query from the media store through the app's query helpers:
 * folder lists through MediaFolderQuery, file lists through MediaFileSearch with a SelectionClause
 * and one sort order, and counts through MediaFileQuery. A null helper result becomes an empty
 * list or a zero count and size.
 */
package repository

import android.content.Context
import app.media.query.MediaFileQuery
import app.media.query.MediaFileSearch
import app.media.query.MediaFolderQuery
import app.media.query.SelectionClause
import com.hncj.android.filemanager.model.FileItem
import entity.ExpendNodeEntry
import sort.SortOrder
import stats.FileStats

/**
 * The device's media files. A folder is a media-store bucket, named by its display name with
 * single quotes already doubled.
 */
interface ExpendRepository {
    fun queryFolders(type: ExpendNodeType): List<ExpendNodeEntry>

    fun searchImages(source: SortOrder, folder: String): List<FileItem>

    fun searchVideos(source: SortOrder, folder: String): List<FileItem>

    fun searchAudios(source: SortOrder, folder: String): List<FileItem>

    fun searchDocuments(source: SortOrder, folder: String): List<FileItem>

    /** The files matching a media-store selection. */
    fun queryList(selection: String, source: SortOrder): List<FileItem>

    /** Count and total size of a kind of file, or of the files under folders named [subdir]. */
    fun queryStats(type: ExpendNodeType, subdir: String? = null): FileStats

    /** The files of a kind, or under folders named [subdir], newest first. */
    fun queryFiles(type: ExpendNodeType, subdir: String? = null): List<FileItem>
}

class ExpendRepositoryImpl(@JvmField val context: Context) : ExpendRepository {

    /**
     * The unchecked cast only fixes the static type; the elements are not checked until they are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun queryFolders(type: ExpendNodeType) =
        MediaFolderQuery(context, type.selection).query(context) as List<ExpendNodeEntry>? ?: emptyList()

    /**
     * Each search wraps the folder name in a SelectionClause with its own mode number and passes
     * along the one given sort order.
     */
    override fun searchImages(source: SortOrder, folder: String) = find(source, SelectionClause(folder, 8))

    override fun searchVideos(source: SortOrder, folder: String) = find(source, SelectionClause(folder, 10))

    override fun searchAudios(source: SortOrder, folder: String) = find(source, SelectionClause(folder, 6))

    override fun searchDocuments(source: SortOrder, folder: String) = find(source, SelectionClause(folder, 7))

    override fun queryList(selection: String, source: SortOrder) = find(source, SelectionClause(selection, 9))

    override fun queryStats(type: ExpendNodeType, subdir: String?) =
        MediaFileQuery(selectionOf(type, subdir)).query(context) as FileStats? ?: FileStats(0, 0L)

    override fun queryFiles(type: ExpendNodeType, subdir: String?) = queryList(selectionOf(type, subdir), SortOrder.DEFAULT)

    /**
     * With a subdir the kind's selection is replaced, not combined: the clause matches _data
     * against the name between slashes, e.g. "DCIM" becomes "/DCIM/", so type no longer narrows
     * the result.
     */
    private fun selectionOf(type: ExpendNodeType, subdir: String?) =
        if (subdir == null) type.selection else SelectionClause("_data", 2).invoke("/$subdir/") as String

    /**
     * The sort order travels as a one-element array.
     */
    private fun find(source: SortOrder, clause: SelectionClause) = MediaFileSearch.find(context, arrayOf(source), clause)
}
