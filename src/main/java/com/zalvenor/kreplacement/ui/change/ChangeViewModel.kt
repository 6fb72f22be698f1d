package com.zalvenor.kreplacement.ui.change

import android.util.SparseBooleanArray

import androidx.lifecycle.ViewModel

import app.change.ChangeStatsCollector

import com.hncj.android.filemanager.model.FileItem

import sort.ExpendNodeSource
import repository.ExpendRepository

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the selection sets for each media type and recomputes the transfer stats whenever the
 * selection version changes.
 */
class ChangeViewModel : ViewModel(), KoinComponent {
    private val fileStore: ExpendStore by inject()
    private val repository: ExpendRepository by inject()
    private val mediaStore: ExpendMediaStore by inject()
    private val thumbStore: ExpendThumbnailStore by inject()

    private val pageItems = LinkedHashMap<Int, MutableStateFlow<List<FileItem>>>()
    private val pageJobs = LinkedHashMap<Int, kotlinx.coroutines.Job?>()

    private val version = MutableStateFlow(0)
    private val pendingVersion = MutableStateFlow(0)
    private val flag = MutableStateFlow(false)
    private val pendingFlag = MutableStateFlow(false)
    private val pendingIds = ArrayList<Int>()
    private val pendingItems = ArrayList<FileItem>()
    private val allItems = MutableStateFlow<Set<FileItem>>(emptySet())
    private val images = MutableStateFlow<Set<FileItem>>(emptySet())
    private val videos = MutableStateFlow<Set<FileItem>>(emptySet())
    private val audios = MutableStateFlow<Set<FileItem>>(emptySet())
    private val documents = MutableStateFlow<Set<FileItem>>(emptySet())
    private val others = MutableStateFlow<Set<FileItem>>(emptySet())
    private val selected = SparseBooleanArray(6).apply { clear() }

    /**
     * mapLatest cancels a running computation when version bumps again, so only the latest
     * selection is reported.
     */
    val transferA =
        version.mapLatest(ChangeStatsCollector(0, this)).flowOn(Dispatchers.IO)
    val transferB =
        version.mapLatest(ChangeStatsCollector(1, this)).flowOn(Dispatchers.IO)
    val transferC =
        version.mapLatest(ChangeStatsCollector(2, this)).flowOn(Dispatchers.IO)
    val transferD = version.mapLatest(ChangeStatsCollector(3, this)).flowOn(Dispatchers.IO)

    private fun bumpVersion() {
        version.update { it + 1 }
    }

    /**
     * With sync, the value is written and version bumped even if unchanged; otherwise only a real
     * change triggers recomputation.
     */
    fun updateSelection(id: Int, checked: Boolean, sync: Boolean) {
        val current = selected.get(id, false)
        if (sync) {
            selected.put(id, checked)
            bumpVersion()
        } else if (current != checked) {
            selected.put(id, checked)
            bumpVersion()
        }
    }

    /**
     * Unknown types, including 0 and 5, fall back to the images set.
     */
    fun stateFor(type: Int) = when (type) {
        1 -> images
        2 -> videos
        3 -> audios
        4 -> documents
        else -> images
    }

    companion object {
        suspend fun loadFiles(
            model: ChangeViewModel, type: Int, search: String
        ): List<FileItem> {
            val values = arrayListOf<FileItem>()

            // Doubling single quotes keeps the term inside an SQL string literal, so "it's"
            // becomes "it''s".
            val q = search.replace("'", "''")
            val projection = ExpendNodeSource.ALL
            try {
                val repository = model.repository
                // Type 2, type 4 and any unknown type all use the general search.
                val result = when (type) {
                    1 -> repository.searchImages(projection, q)
                    2 -> repository.search(projection, q)
                    3 -> repository.searchAudios(projection, q)
                    5 -> repository.searchOthers(projection, q)
                    else -> repository.search(projection, q)
                }
                for (item in result) {
                    values.add(item)
                }
            } catch (e: Exception) {
                // a failed query keeps the items gathered so far
            }
            return values
        }

        /**
         * Counts the set that stateFor picks, so an unknown type reports the image count.
         */
        fun selectedCount(model: ChangeViewModel, type: Int): Int =
            model.stateFor(type).value.size
    }
}
