/*
 * Replaces the app selection with the apps found in a mixed list of app rows inside a coroutine,
 * then calls markAllSelected with the stored index and true. Each attempt copies selectedApps,
 * clears the copy, fills it from the list and tries compareAndSet, repeating on contention. create
 * passes the same view model, index and list reference to the new instance for the given
 * continuation.
 */
package app.filelist;

import applist.ApkItem;
import applist.AppListItem;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Replaces the app selection in selectedApps with the AppInfo of every ApkItem in the list. Unlike
 * SelectFiles, index does not choose the flow here; it is only passed to markAllSelected.
 */
public final class SelectApps extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept across create, so the re-created instance passes the same value to markAllSelected.
     */
    public final int index;
    public final List items;
    public final EditModeViewModel viewModel;

    public SelectApps(EditModeViewModel editModeViewModel, int index, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.index = index;
        this.items = list;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int index = this.index;
        List list = this.items;
        return new SelectApps(this.viewModel, index, list, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SelectApps) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        Iterator it;
        ResultKt.throwOnFailure(result);
        EditModeViewModel editModeViewModel = this.viewModel;
        MutableStateFlow stateFlowHolder = editModeViewModel.selectedApps;
        // The typed local is only a view of the same list. Each element is still cast while
        // iterating.
        List<AppListItem> list = this.items;
        do {
            value = stateFlowHolder.getValue();
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            // Earlier app selections are dropped. The result holds only what the list supplies.
            mutableSet.clear();
            it = list.iterator();
            while (it.hasNext()) {
                // This cast throws ClassCastException for any element that is not an AppListItem.
                // AppListItems other than ApkItem are skipped.
                AppListItem appListItem = (AppListItem) it.next();
                if (appListItem instanceof ApkItem) {
                    // The stored set holds AppInfo values, not the ApkItem rows. Example:
                    // [ApkItem(a), another AppListItem, ApkItem(b), ApkItem(a)] stores {a, b}.
                    mutableSet.add(((ApkItem) appListItem).appInfo);
                }
            }
        } while (!stateFlowHolder.compareAndSet(value, mutableSet));
        // Runs once after the loop succeeds. This path calls markAllSelected instead of calling
        // bumpChangeVersion directly.
        EditModeViewModel.markAllSelected(editModeViewModel, this.index, true);
        return Unit.INSTANCE;
    }
}
