/*
 * Sets the ChangeViewModel's selectedApps to the AppInfo of every ApkItem in the given list, then
 * calls updateSelection for category 0. AppListItem elements that are not ApkItem add nothing, so
 * a list holding only other items empties the selection. create carries model and list into a
 * fresh instance, and invoke runs it at once.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import applist.ApkItem;
import applist.AppListItem;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

public final class SelectFilteredContactsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeViewModel model;
    public final List list;


    public SelectFilteredContactsTask(ChangeViewModel viewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.model = viewModel;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectFilteredContactsTask task = new SelectFilteredContactsTask(this.model, this.list, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((SelectFilteredContactsTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChangeViewModel changeViewModel = this.model;
        MutableStateFlow stateFlowHolder = changeViewModel.selectedApps;
        Object value;
        Set set;

        // Compare-and-set loop: read, copy, clear, refill, and retry if the flow changed since the
        // read, so the stored set holds only the filtered apps.
        do {
            value = stateFlowHolder.getValue();
            set = CollectionsKt.toMutableSet((Set)value);
            set.clear();

            // Every element is cast to AppListItem, so an element of any other type throws
            // ClassCastException.
            for (AppListItem item :(List<AppListItem>) list) {
                if (item instanceof ApkItem) {
                    set.add(((ApkItem) item).appInfo);
                }
            }

        } while (!stateFlowHolder.compareAndSet(value, set));
        // Runs after the flow is written, with category 0 and false as the third argument, no
        // matter how many apps were found.
        changeViewModel.updateSelection(0, true, false);
        return Unit.INSTANCE;
    }
}
