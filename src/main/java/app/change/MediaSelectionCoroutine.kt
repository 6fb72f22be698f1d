/*
 * Reconciles one selection set with the group and file tree: it syncs the fragment on the main
 * thread, splits the set into group and file nodes, toggles groups missing a child, adds shown
 * groups whose children are all present, then reports both lists to MediaSelectionCounter on the
 * main thread.
 */
package app.change

import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ExpandableFileNode

suspend fun MediaSelectionCoroutine(
    select: Set<ExpandableFileNode>,
    mediaFragment: ChangeMediaFragment
) {
    withContext(Dispatchers.Main) {
        (ChangeMediaSelectionSync(mediaFragment, select, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Group nodes of the set; the next loop collects the non-group nodes.
    val selectedItems = ArrayList<ExpandableFileNode>()
    for (item in select) {
        if (item.isGroup) {
            selectedItems.add(item)
        }
    }
    val unselectedItems = ArrayList<ExpandableFileNode>()
    for (item in select) {
        if (!item.isGroup) {
            unselectedItems.add(item)
        }
    }
    // A selected node with a child that is not among the unselected ones gets toggled
    for (item in selectedItems) {
        for (childItem in item.children) {
            // Example: select = {G, a} where G has children a and b; b finds no match, so G is
            // toggled.
            var matchFound = false
            for (unselectedItem in unselectedItems) {
                // Children are matched by equal file path and name; a node without a fileItem
                // throws here.
                if (unselectedItem.fileItem!!.path == childItem.fileItem!!.path &&
                    unselectedItem.fileItem!!.name == childItem.fileItem!!.name
                ) {
                    matchFound = true
                    break
                }
            }
            if (!matchFound) {
                val model = mediaFragment.expendViewModel
                // The toggle runs on IO without being awaited, and the break limits each group to
                // one toggle.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.toggle(item)
                }
                break
            }
        }
    }
    val adapter = mediaFragment.adapter
    val currentSelected = ArrayList<ExpandableFileNode>()
    // Candidates come from the adapter's displayed list, not from the selection set.
    for (item in adapter.currentList) {
        if (item.isGroup) {
            currentSelected.add(item)
        }
    }
    // A shown selected node whose children are all unselected is added to the selection
    for (item in currentSelected) {
        // A group with no children stays true and is added unless it is already in the set.
        var allChildrenUnselected = true
        for (childItem in item.children) {
            var matchFound2 = false
            for (unselectedItem in unselectedItems) {
                if (unselectedItem.fileItem!!.path == childItem.fileItem!!.path &&
                    unselectedItem.fileItem!!.name == childItem.fileItem!!.name
                ) {
                    matchFound2 = true
                    break
                }
            }
            if (!matchFound2) {
                allChildrenUnselected = false
                break
            }
        }
        if (allChildrenUnselected && !selectedItems.contains(item)) {
            val model = mediaFragment.expendViewModel
            var oldValue: Set<ExpandableFileNode>
            // Retries until compareAndSet succeeds against the value just read, so a concurrent
            // update is not overwritten.
            do {
                oldValue = model.selectedFlow.value
            } while (!model.selectedFlow.compareAndSet(oldValue, oldValue.toMutableSet().apply { add(item) }))
        }
    }
    withContext(Dispatchers.Main) {
        (MediaSelectionCounter(mediaFragment, unselectedItems, selectedItems, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
