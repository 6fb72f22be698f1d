/*
 * Holds state the transfer screens share: an exit request flag, the item currently in flight, and
 * the lists and triggers behind the app, contact, image and media pickers. exitFlag goes to true
 * through clickCancel and back to false through resetState, and collectors see each change through
 * the StateFlow. appList is a cold flow, so every new collector runs loadTransfers again. The
 * companion gives Java and top-level callers contact loading and the private repository.
 */
package com.zalvenor.kreplacement.ui.transfer

import androidx.lifecycle.ViewModel
import app.transfer.TransferItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import app.contacts.ContactLoader
import app.transfer.loadTransfers
import app.transfer.transferStateCoroutine
import applist.AppRepository
import applist.ApkItem
import com.hncj.android.filemanager.model.FileItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.ExpendRepository
import sort.SortOrder

/**
 * The transfer screens' state, shared by the fragments of one transfer activity. [exitFlag] is the
 * user's request to leave: the back press or the cancel button sets it; the progress screens then
 * ask to confirm the stop ([exitFlag]), the finished and stopped screens go home
 * ([exitFlag]).
 */
class TransferViewModel(
    @JvmField val gson: Gson,
    /** The installed apps (the app picker's list). */
    @JvmField val appInfoLoader: AppRepository,
    converter: ContactLoader,
    private val repository: ExpendRepository,
) : ViewModel() {
    /**
     * A StateFlow skips values equal to its current one, so setting true twice without resetState
     * in between is seen only once.
     */
    @JvmField
    val exitFlag = MutableStateFlow(false)

    /** The request is being answered (the confirm dialog shows). */
    fun resetState() {
        // Going back to false is what lets the next true be emitted again.
        exitFlag.value = false
    }

    /**
     * Sets the same flag as the back press in TransferSendActivity.onExit, so cancel and back are
     * answered the same way.
     */
    fun clickCancel() {
        exitFlag.value = true
    }

    /** The item being received; cleared when the transfer ends. */
    val currentItem = MutableStateFlow<TransferItem?>(null)

    /**
     * null clears the item, and setting an item equal to the current one emits nothing.
     */
    fun setCurrentItem(item: TransferItem?) {
        currentItem.value = item
    }

    /** The app picker's apps by index letter (LoadTransfersLambda fills it). */
    @JvmField
    val groupedApps = HashMap<String, MutableList<ApkItem>>()

    /** The app picker's rows: a title a letter, then its apps. */
    val appList: Flow<Any> = flow { loadTransfers(this) }

    /** The address-book reader behind the contacts picker. */
    val converterState = MutableStateFlow(converter)

    /** The image picker's files by date ("今天", "昨天", ...). */
    @JvmField
    val dateGroups = LinkedHashMap<String, MutableList<FileItem>>()

    /** The image and media pickers' query order; a new value loads their lists again. */
    val refreshFlow = MutableStateFlow(SortOrder.DEFAULT)

    /** The media picker's trigger, the same as the image picker's (mediaItemsFor makes a page's list of it). */
    val mediaItems: Flow<SortOrder> get() = refreshFlow

    /** The media files the last query found (LoadTransferListTask). */
    @JvmField
    val loadedItems = mutableListOf<FileItem>()

    /**
     * loadContacts runs transferStateCoroutine with an empty extra block. repositoryOf is how code
     * outside the class reaches the private repository.
     */
    companion object {
        /** The contacts as the contacts picker lists them ([onUpdate] gets the list). */
        @JvmStatic
        fun loadContacts(vm: TransferViewModel, context: Context, onUpdate: (Any?) -> Unit) =
            transferStateCoroutine(vm, context, onUpdate) {}

        /** The media store the image and media pickers query. */
        @JvmStatic
        fun repositoryOf(vm: TransferViewModel) = vm.repository
    }
}
