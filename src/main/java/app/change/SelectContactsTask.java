/*
 * Replaces the ChangeViewModel's selectedApps with exactly the elements of the given list, and
 * does nothing else. create carries the model and list into a fresh instance and ignores the
 * scope; invoke runs the body at once. Unlike SelectCategoryTask, it neither checks for an empty
 * list nor calls updateSelection, so an empty list clears the app selection.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import applist.AppInfo;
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

public final class SelectContactsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeViewModel model;
    public final List               list;

    public SelectContactsTask(ChangeViewModel changeViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.model = changeViewModel;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectContactsTask task = new SelectContactsTask(this.model, this.list, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        return ((SelectContactsTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlowHolder = model.selectedApps;
        Object value;
        Set<AppInfo> set;
        // compareAndSet retries from a fresh read if another writer replaced the value in between,
        // and each retry rebuilds the set from the list.
        do {
            value = stateFlowHolder.getValue();
            set = CollectionsKt.toMutableSet((Set) value);
            set.clear();

            // Each element is cast to AppInfo as the loop takes it, so any other element type
            // throws ClassCastException partway through; duplicates collapse in the set.
            for (AppInfo contact : (List<AppInfo>)list) {
                set.add(contact);
            }

        } while (!stateFlowHolder.compareAndSet(value, set));
        return Unit.INSTANCE;
    }
}
