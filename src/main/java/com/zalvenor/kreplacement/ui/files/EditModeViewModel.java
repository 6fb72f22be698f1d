/*
 * Keeps the current selection as one MutableStateFlow of a Set per kind of item, all starting
 * empty, plus a SparseBooleanArray of per-type flags saying a whole list is selected. Single picks
 * and whole-list toggles run as coroutines on viewModelScope with the IO dispatcher, so the calls
 * return before the sets change. The counters selectionVersion and changeVersion are raised by
 * compare-and-set loops, and each raise of changeVersion restarts the two derived flows through
 * transformLatest. Type numbers 1, 2 and 3 pick the file, video and audio sets.
 */
package com.zalvenor.kreplacement.ui.files;

import kotlinx.coroutines.flow.StateFlowKt;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import com.hncj.android.filemanager.model.FileItem;

import app.filelist.ClearContactSelection;
import app.filelist.ClearFileSelection;
import app.filelist.ClearAppSelection;
import app.filelist.DeselectFile;
import app.filelist.SelectApps;
import app.filelist.SelectFile;
import app.filelist.SelectFiles;
import app.filelist.SelectContacts;
import app.filelist.TotalSizeCollector;

import org.koin.core.Koin;

import java.util.LinkedHashSet;
import java.util.List;

import app.contacts.ContactEntry;
import applist.ApkItem;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.util.Set;
import kotlin.collections.SetsKt;
import org.koin.core.component.KoinComponent;

/**
 * Holds the selected items of each type (apps, files, videos, audio, contacts, image groups) and,
 * in allSelected, whether a type's list is selected as a whole.
 */
public final class EditModeViewModel extends ViewModel implements KoinComponent {
    /**
     * Read-only view of selectedGroups for observers that must not write to it.
     */
    public final StateFlow selectedGroupsState;
    public final MutableStateFlow selectedApps;
    public final MutableStateFlow selectedFiles;
    public final MutableStateFlow selectedVideos;
    public final MutableStateFlow selectedAudio;
    public final MutableStateFlow selectedContacts;
    public final MutableStateFlow selectedGroups;
    /**
     * Raised only when markAllSelected actually flips a flag, letting observers tell whole-list
     * changes apart.
     */
    public final MutableStateFlow selectionVersion;
    /**
     * Every raise restarts selectionCountFlow and selectionStateFlow, so any code that changes a
     * selection set has to raise it for those flows to recompute.
     */
    public final MutableStateFlow changeVersion;
    /**
     * Keyed by type number; a type with no entry reads as false.
     */
    public final SparseBooleanArray allSelected;
    public final Flow selectionCountFlow;
    public final Flow selectionStateFlow;
    /** The TransferManager the selection is packed into. */
    public final Lazy transferManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new provider.InstanceProvider(this, 22));
    /** The path FileListActivity shows: the name of the category on screen, "" for the analysis. */
    public final MutableStateFlow pathLabelFlow = StateFlowKt.MutableStateFlow("");

    /**
     * All six sets start from the same immutable empty set, so changes must replace the value
     * instead of mutating it.
     */
    public EditModeViewModel() {
        Set emptySet = SetsKt.emptySet();
        this.selectedApps = StateFlowKt.MutableStateFlow(emptySet);
        this.selectedFiles = StateFlowKt.MutableStateFlow(emptySet);
        this.selectedVideos = StateFlowKt.MutableStateFlow(emptySet);
        this.selectedAudio = StateFlowKt.MutableStateFlow(emptySet);
        this.selectedContacts = StateFlowKt.MutableStateFlow(emptySet);
        this.selectedGroups = StateFlowKt.MutableStateFlow(emptySet);
        this.selectionVersion = StateFlowKt.MutableStateFlow(0);
        this.changeVersion = StateFlowKt.MutableStateFlow(0);
        this.allSelected = new SparseBooleanArray(5);
        this.allSelected.clear();
        // transformLatest cancels a computation still running when changeVersion moves again, and
        // flowOn runs the TotalSizeCollector work on the IO pool rather than the collector's
        // thread.
        this.selectionCountFlow = FlowKt.flowOn(FlowKt.transformLatest(this.changeVersion, new TotalSizeCollector(0, this, null)), Dispatchers.getIO());
        this.selectionStateFlow = FlowKt.flowOn(FlowKt.transformLatest(this.changeVersion, new TotalSizeCollector(1, this, null)), Dispatchers.getIO());
        this.selectedGroupsState = FlowKt.asStateFlow(this.selectedGroups);
    }

    /**
     * Static and does nothing when the flag already has the wanted value; otherwise it stores it
     * and raises both counters, so observers see one change per real flip.
     */
    public static final void markAllSelected(EditModeViewModel editModeViewModel, int type, boolean selected) {
        Object value;
        SparseBooleanArray sparseBooleanArray = editModeViewModel.allSelected;
        if (sparseBooleanArray.get(type, false) != selected) {
            sparseBooleanArray.put(type, selected);
            MutableStateFlow stateFlowHolder = editModeViewModel.selectionVersion;
            // Re-reads and retries when another thread has moved the counter since the read, so no
            // increment is lost.
            do {
                value = stateFlowHolder.getValue();
            } while (!stateFlowHolder.compareAndSet(value, ((Number) value).intValue() + 1));
            editModeViewModel.bumpChangeVersion();
        }
    }

    /**
     * Toggles the whole file list of a type. If the type is already marked, its selection is cleared
     * in the background; otherwise the given list is selected.
     */
    public final void toggleAllFiles(int type, List list) {
        if (this.allSelected.get(type, false)) {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new ClearFileSelection(type, this, null), 2);
        } else {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new SelectFiles(this, type, list, null), 2);
        }
    }

    /**
     * 2 maps to selectedVideos and 3 to selectedAudio. 1 and any other value map to selectedFiles.
     */
    public final MutableStateFlow getFlowByType(int type) {
        MutableStateFlow stateFlowHolder = this.selectedFiles;
        return type != 1 ? type != 2 ? type != 3 ? stateFlowHolder : this.selectedAudio : this.selectedVideos : stateFlowHolder;
    }

    /**
     * Same branching as toggleAllFiles, for the app list of the given type.
     */
    public final void toggleAllApps(int type, List list) {
        if (this.allSelected.get(type, false)) {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new ClearAppSelection(type, this, null), 2);
        } else {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new SelectApps(this, type, list, null), 2);
        }
    }

    /**
     * Same branching as toggleAllFiles, for the contact list of the given type.
     */
    public final void toggleAllContacts(int type, List list) {
        if (this.allSelected.get(type, false)) {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new ClearContactSelection(type, this, null), 2);
        } else {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new SelectContacts(this, type, list, null), 2);
        }
    }

    /**
     * Atomic increment by compare-and-set; for example 4 becomes 5 even when two threads call it
     * together, the loser retrying from the new value.
     */
    public final void bumpChangeVersion() {
        Object value;
        MutableStateFlow stateFlowHolder = this.changeVersion;
        do {
            value = stateFlowHolder.getValue();
        } while (!stateFlowHolder.compareAndSet(value, ((Number) value).intValue() + 1));
    }

    /**
     * Returns at once; the removal happens later in a coroutine on the IO pool.
     */
    public final void deselectFile(FileItem fileItem, int type) {
        Intrinsics.checkNotNullParameter(fileItem, "entity");
        CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new DeselectFile(this, type, fileItem, null), 2);
    }

    /**
     * Returns at once; calls made in quick succession run as separate coroutines on the IO pool.
     */
    public final void selectFile(FileItem fileItem, int type) {
        Intrinsics.checkNotNullParameter(fileItem, "entity");
        CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new SelectFile(this, type, fileItem, null), 2);
    }

    /**
     * Same type mapping as getFlowByType, but hands out a read-only view so callers cannot replace
     * the set.
     */
    public final StateFlow getSelectionFlow(int type) {
        MutableStateFlow stateFlowHolder = this.selectedFiles;
        return type != 1 ? type != 2 ? type != 3 ? FlowKt.asStateFlow(stateFlowHolder) : FlowKt.asStateFlow(this.selectedAudio) : FlowKt.asStateFlow(this.selectedVideos) : FlowKt.asStateFlow(stateFlowHolder);
    }

    /**
     * Resolves from the global Koin context, which the lazy transferManager relies on.
     */
    @Override // KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Unlike markAllSelected, this bumps no counter, so the derived flows do not recompute.
     */
    public final void setAllSelected(int type, boolean selected) {
        SparseBooleanArray sparseBooleanArray = this.allSelected;
        // Only writes when the value differs; no counter is raised either way.
        if (sparseBooleanArray.get(type, false) != selected) {
            sparseBooleanArray.put(type, selected);
        }
    }

    /** A picker row's checkbox changed: an app (ApkItem) toggles in selectedApps, a contact (ContactEntry) in selectedContacts. */
    public final void toggleSelection(Object item) {
        // Any item that is not a ContactEntry is cast to ApkItem, and the set holds its appInfo
        // rather than the item itself.
        MutableStateFlow flow = item instanceof ContactEntry ? this.selectedContacts : this.selectedApps;
        Object key = item instanceof ContactEntry ? ((ContactEntry) item).contact : ((ApkItem) item).appInfo;
        Object value;
        Set set;
        // Copies the set and flips the key, then swaps in the copy by compare-and-set, retrying on
        // a concurrent change. For example, toggling A on {A} gives {}, and toggling B on {A}
        // gives {A, B}.
        do {
            value = flow.getValue();
            set = new LinkedHashSet((Set) value);
            if (!set.remove(key)) {
                set.add(key);
            }
        } while (!flow.compareAndSet(value, set));
    }
}
