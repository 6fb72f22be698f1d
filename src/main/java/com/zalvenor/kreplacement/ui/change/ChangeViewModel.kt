/*
 * Holds the selection state of a send screen for the whole activity: the files picked per media
 * type, the chosen apps and contacts, and a checked flag per category. Check changes pass through
 * updateSelection, which bumps a version counter. Four derived flows each rerun a
 * ChangeStatsCollector stage on IO whenever the counter changes. loadFiles queries the injected
 * repository for one media type and returns the matches as a list.
 */
package com.zalvenor.kreplacement.ui.change

import android.util.SparseBooleanArray

import androidx.lifecycle.ViewModel

import app.change.ChangeStatsCollector
import app.filemanager.FileTypeItem
import app.contacts.ContactInfo
import app.contacts.ContactLoader
import applist.ApkItem
import applist.AppInfo
import applist.AppRepository
import app.transfer.TransferManager
import media.MediaRepository

import com.hncj.android.filemanager.model.FileItem

import sort.SortOrder
import repository.ExpendRepository

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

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
    @JvmField val selectedImages = MutableStateFlow<Set<FileItem>>(emptySet())
    @JvmField val selectedVideos = MutableStateFlow<Set<FileItem>>(emptySet())
    @JvmField val selectedAudios = MutableStateFlow<Set<FileItem>>(emptySet())
    @JvmField val selectedDocuments = MutableStateFlow<Set<FileItem>>(emptySet())
    private val others = MutableStateFlow<Set<FileItem>>(emptySet())
    /** Which categories (by id) the select-all list shows as checked. */
    @JvmField val checkedStates = SparseBooleanArray(6).apply { clear() }

    @JvmField val selectedApps = MutableStateFlow<Set<AppInfo>>(emptySet())
    @JvmField val selectedContacts = MutableStateFlow<Set<ContactInfo>>(emptySet())

    /** The six categories of the select-all list (apps, images, videos, audio, documents, contacts). */
    @JvmField val categories: MutableList<FileTypeItem> = ArrayList()
    /**
     * This is the mutable flow itself, so callers can bump it as well as read it.
     */
    val selectionVersion get() = version

    /** True when loading found nothing to send. */
    val emptyState = MutableStateFlow(false)
    val selectionState = MutableStateFlow<Set<Any>>(emptySet())

    /** The installed apps grouped under their index letter. */
    val appGroups = LinkedHashMap<String, MutableList<ApkItem>>()
    /**
     * inject returns a Lazy, so these three are read through value, and each dependency is
     * resolved on first access.
     */
    val appRepository = inject<AppRepository>()
    val dataLoader = inject<ContactLoader>()
    @JvmField val transferManager = inject<TransferManager>()
    /**
     * Built once, on first use, around the injected repository.
     */
    val mediaRepository by lazy { MediaRepository(repository) }

    /**
     * transformLatest cancels a running computation when version bumps again, so only the latest
     * selection is reported.
     */
    val categoriesFlow =
        version.transformLatest(ChangeStatsCollector(0, this)).flowOn(Dispatchers.IO)
    /**
     * Each of the four flows passes the ChangeStatsCollector a different stage index, 0 to 3, and
     * all of them restart on every new version.
     */
    val selectedCategoriesFlow =
        version.transformLatest(ChangeStatsCollector(1, this)).flowOn(Dispatchers.IO)
    val selectedCountFlow =
        version.transformLatest(ChangeStatsCollector(2, this)).flowOn(Dispatchers.IO)
    val selectedSizeFlow = version.transformLatest(ChangeStatsCollector(3, this)).flowOn(Dispatchers.IO)

    /**
     * update retries its compare-and-set, so concurrent bumps are never lost; for example, two
     * calls starting from 4 always end at 6.
     */
    fun bumpVersion() {
        version.update { it + 1 }
    }

    /**
     * With sync the flag is written and the version bumped even when nothing changed, forcing a
     * refresh; otherwise the call does nothing unless the flag flips. For example, id 2 already
     * false with checked false and sync false leaves the version unchanged.
     */
    fun updateSelection(id: Int, checked: Boolean, sync: Boolean) {
        val current = checkedStates.get(id, false)
        if (sync) {
            checkedStates.put(id, checked)
            bumpVersion()
        } else if (current != checked) {
            checkedStates.put(id, checked)
            bumpVersion()
        }
    }

    /**
     * Any type other than 1 to 4 falls back to the image set.
     */
    fun selectionFor(type: Int) = when (type) {
        1 -> selectedImages
        2 -> selectedVideos
        3 -> selectedAudios
        4 -> selectedDocuments
        else -> selectedImages
    }

    /**
     * Both methods delegate to the companion versions, which take the model explicitly.
     */
    fun selectedCount(type: Int) = selectedCount(this, type)

    suspend fun loadFiles(type: Int, folder: String) = loadFiles(this, type, folder)

    companion object {
        /** loadFiles in continuation-passing form, for ChangeViewModelContinuation to re-enter. */
        @JvmStatic
        fun loadSelection(model: ChangeViewModel, type: Int, search: String?, continuation: Continuation<Any?>): Any? =
            suspend { loadFiles(model, type, search ?: "") }.startCoroutineUninterceptedOrReturn(continuation)

        // Type 1 searches images, 2 videos, 3 audio and 5 documents; 4 and any other value go to
        // searchVideos.
        suspend fun loadFiles(
            model: ChangeViewModel, type: Int, search: String
        ): List<FileItem> {
            val values = arrayListOf<FileItem>()

            // Doubles each single quote, so a search for O'Neil becomes O''Neil, which is how SQL
            // escapes a quote inside a string literal.
            val q = search.replace("'", "''")
            // Every search runs with the same SortOrder.ALL value.
            val projection = SortOrder.ALL
            try {
                val repository = model.repository
                val result = when (type) {
                    1 -> repository.searchImages(projection, q)
                    2 -> repository.searchVideos(projection, q)
                    3 -> repository.searchAudios(projection, q)
                    5 -> repository.searchDocuments(projection, q)
                    else -> repository.searchVideos(projection, q)
                }
                // Copies the results into a fresh list, so the caller never holds the repository's
                // own collection.
                for (item in result) {
                    values.add(item)
                }
            } catch (e: Exception) {
                // a failed query keeps the items gathered so far
            }
            // An empty search term or a failed query can both end here with an empty list.
            return values
        }

        /**
         * Counts the set that selectionFor picks, so an unknown type reports the image count.
         */
        fun selectedCount(model: ChangeViewModel, type: Int): Int =
            model.selectionFor(type).value.size
    }
}
