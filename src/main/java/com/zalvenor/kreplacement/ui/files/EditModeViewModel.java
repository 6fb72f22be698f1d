package com.zalvenor.kreplacement.ui.files;

import flowops.FlowUtils;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.c;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f;
import com.hncj.android.filemanager.model.FileItem;

import app.filelist.ClearSecondarySelection;
import app.filelist.ClearSelectionByType;
import app.filelist.ClearStorageSelection;
import app.filelist.RemoveItemSelection;
import app.filelist.SelectCategories;
import app.filelist.SelectFileItemAction;
import app.filelist.SelectItems;
import app.filelist.SelectTags;
import app.filelist.TotalSizeCollector;

import org.koin.core.Koin;

import java.util.LinkedHashSet;
import java.util.List;

import app.lambda.ContactEntry;
import applist.ApkItem;

import coroutines.CoroutineHelpersKt;
import coroutines.DispatchersHolder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlows;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.util.Set;
import kotlin.collections.SetsKt;
import org.koin.core.component.KoinComponent;

/**
 * Holds the item lists for each type plus edit-mode selection state. Selection is keyed by integer
 * type or position in selectedPositions.
 */
public final class EditModeViewModel extends ViewModel implements KoinComponent {
    public final StateFlow pendingStateFlow;
    public final MutableStateFlow titleFlow;
    /** titleFlow (the apps picked) under the name the app picker collects it by. */
    public final MutableStateFlow selectedItems;
    public final MutableStateFlow itemsFlow;
    public final MutableStateFlow folderFlow;
    public final MutableStateFlow mediaFlow;
    public final MutableStateFlow selectedFlow;
    public final MutableStateFlow pendingFlow;
    /**
     * Counter bumped on every toggle that changes state.
     */
    public final MutableStateFlow selectionVersion;
    public final MutableStateFlow changeVersion;
    public final SparseBooleanArray selectedPositions;
    public final Flow selectionCountFlow;
    public final Flow selectionStateFlow;
    public final Lazy koinLazy = d_2.G(LazyThreadSafetyMode.SYNCHRONIZED, new lambdas.IndexedLambda(this, 22));
    /** The TransferManager the selection is packed into (koinLazy, under the name RefreshListAction reads). */
    public final Lazy transferManager = koinLazy;
    /** The path FileListActivity shows: the name of the category on screen, "" for the analysis. */
    public final MutableStateFlow pathLabelFlow = StateFlows.create("");

    public EditModeViewModel() {
        Set emptyList = SetsKt.emptySet();
        this.titleFlow = StateFlows.create(emptyList);
        this.selectedItems = this.titleFlow;
        this.itemsFlow = StateFlows.create(emptyList);
        this.folderFlow = StateFlows.create(emptyList);
        this.mediaFlow = StateFlows.create(emptyList);
        this.selectedFlow = StateFlows.create(emptyList);
        this.pendingFlow = StateFlows.create(emptyList);
        this.selectionVersion = StateFlows.create(0);
        this.changeVersion = StateFlows.create(0);
        this.selectedPositions = new SparseBooleanArray(5);
        this.selectedPositions.clear();
        // Both derived flows rerun TotalSizeCollector on the background dispatcher whenever
        // changeVersion changes. The collector's first argument selects which result each flow
        // produces.
        this.selectionCountFlow = FlowUtils.flowOn(FlowUtils.mapLatest(this.changeVersion, new TotalSizeCollector(0, this, null)), DispatchersHolder.background);
        this.selectionStateFlow = FlowUtils.flowOn(FlowUtils.mapLatest(this.changeVersion, new TotalSizeCollector(1, this, null)), DispatchersHolder.background);
        this.pendingStateFlow = FlowKt.asStateFlow(this.pendingFlow);
    }

    /**
     * Acts only when the stored state actually changes. It then bumps selectionVersion and
     * changeVersion, so repeated calls with the same value trigger nothing.
     */
    public static final void toggleSelected(EditModeViewModel editModeViewModel, int i8, boolean z7) {
        Object value;
        SparseBooleanArray sparseBooleanArray = editModeViewModel.selectedPositions;
        if (sparseBooleanArray.get(i8, false) != z7) {
            sparseBooleanArray.put(i8, z7);
            MutableStateFlow stateFlowHolder = editModeViewModel.selectionVersion;
            // The compare-and-set loop retries until its increment wins, so concurrent bumps are
            // not lost. For example, two racing callers starting at 3 end at 5.
            do {
                value = stateFlowHolder.getValue();
            } while (!stateFlowHolder.compareAndSet(value, ((Number) value).intValue() + 1));
            editModeViewModel.bumpChangeVersion();
        }
    }

    /**
     * Toggles type i8. If it is already marked, its selection is cleared in the background;
     * otherwise the given list is selected.
     */
    public final void deleteItems(int i8, List list) {
        if (this.selectedPositions.get(i8, false)) {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new ClearSelectionByType(i8, this, null), 2);
        } else {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new SelectItems(this, i8, list, null), 2);
        }
    }

    /**
     * 2 maps to folderFlow and 3 to mediaFlow. 1 and any other value map to itemsFlow.
     */
    public final MutableStateFlow getFlowByType(int i8) {
        MutableStateFlow stateFlowHolder = this.itemsFlow;
        return i8 != 1 ? i8 != 2 ? i8 != 3 ? stateFlowHolder : this.mediaFlow : this.folderFlow : stateFlowHolder;
    }

    public final void moveItems(int i8, List list) {
        if (this.selectedPositions.get(i8, false)) {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new ClearStorageSelection(i8, this, null), 2);
        } else {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new SelectCategories(this, i8, list, null), 2);
        }
    }

    public final void copyItems(int i8, List list) {
        if (this.selectedPositions.get(i8, false)) {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new ClearSecondarySelection(i8, this, null), 2);
        } else {
            CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new SelectTags(this, i8, list, null), 2);
        }
    }

    public final void bumpChangeVersion() {
        Object value;
        MutableStateFlow stateFlowHolder = this.changeVersion;
        do {
            value = stateFlowHolder.getValue();
        } while (!stateFlowHolder.compareAndSet(value, ((Number) value).intValue() + 1));
    }

    public final void removeEntity(FileItem fileItem, int i8) {
        c.q(fileItem, "entity");
        CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new RemoveItemSelection(this, i8, fileItem, null), 2);
    }

    public final void restoreEntity(FileItem fileItem, int i8) {
        c.q(fileItem, "entity");
        CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this), DispatchersHolder.background, null, new SelectFileItemAction(this, i8, fileItem, null), 2);
    }

    // The same members under the names other screens call them by.
    public final void addEntity(FileItem fileItem, int type) {
        restoreEntity(fileItem, type);
    }

    public final StateFlow getSelectionFlow(int type) {
        return createFlowByType(type);
    }

    public final MutableStateFlow selectedFlow(int type) {
        return getFlowByType(type);
    }

    public final void setAllSelected(int type, boolean selected) {
        setSelected(type, selected);
    }

    /** Select all or none of a file list (deleteItems). */
    public final void updateSelection(int type, List list) {
        deleteItems(type, list);
    }

    /** Select all or none of an app list (moveItems). */
    public final void updateAppSelection(int type, List list) {
        moveItems(type, list);
    }

    public final StateFlow createFlowByType(int i8) {
        MutableStateFlow stateFlowHolder = this.itemsFlow;
        // Same mapping as getFlowByType, but each call wraps the flow in a new FlowAdapter.
        return i8 != 1 ? i8 != 2 ? i8 != 3 ? FlowKt.asStateFlow(stateFlowHolder) : FlowKt.asStateFlow(this.mediaFlow) : FlowKt.asStateFlow(this.folderFlow) : FlowKt.asStateFlow(stateFlowHolder);
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return f.s();
    }

    /**
     * Unlike toggleSelected, this bumps no counter, so the derived flows do not recompute.
     */
    public final void setSelected(int i8, boolean z7) {
        SparseBooleanArray sparseBooleanArray = this.selectedPositions;
        if (sparseBooleanArray.get(i8, false) != z7) {
            sparseBooleanArray.put(i8, z7);
        }
    }

    /** A picker row's checkbox changed: an app (ApkItem) toggles in titleFlow, a contact (ContactEntry) in selectedFlow. */
    public final void toggleSelection(Object item) {
        MutableStateFlow flow = item instanceof ContactEntry ? this.selectedFlow : this.titleFlow;
        Object key = item instanceof ContactEntry ? ((ContactEntry) item).contact : ((ApkItem) item).appInfo;
        Object value;
        Set set;
        do {
            value = flow.getValue();
            set = new LinkedHashSet((Set) value);
            if (!set.remove(key)) {
                set.add(key);
            }
        } while (!flow.compareAndSet(value, set));
    }
}
