/*
 * Either selects every key of a map or clears the group selection in selectedGroups inside a
 * coroutine, then bumps the change version. Each attempt reads the current set, builds the new
 * value from selectAll and entries alone, and retries compareAndSet until the value is stored.
 * create copies the view model, flag and map reference into a new instance for the given
 * continuation.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Sets selectedGroups to the key set of entries when selectAll is true, otherwise to the empty set,
 * then bumps the change version.
 */
public final class SetAllGroupsSelected extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;
    public final boolean selectAll;
    /**
     * Only the keys are used. The map's values are never read.
     */
    public final Map entries;

    public SetAllGroupsSelected(EditModeViewModel viewModel, boolean selectAll, Map entries, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.selectAll = selectAll;
        this.entries = entries;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SetAllGroupsSelected(viewModel, selectAll, entries, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SetAllGroupsSelected) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // StateFlow conflates equal values. When the new set equals the current one, collectors
        // see no new value, though bumpChangeVersion still runs.
        MutableStateFlow flow = viewModel.selectedGroups;
        Object value;
        Set updated;
        // select all keys of the map, or clear the selection; retried until compareAndSet succeeds
        do {
            value = flow.getValue();
            Set current = (Set) value;
            if (selectAll) {
                // The copy is made only to get a new mutable set, since it is emptied right away.
                // Example: entries {a to 1, b to 2} store {a, b} whatever was selected before.
                updated = CollectionsKt.toMutableSet(current);
                // Cleared so that the result holds only the map's keys. An empty map gives an
                // empty set.
                updated.clear();
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    // Keys are cast to String, so a key of any other type throws
                    // ClassCastException.
                    updated.add((String) entry.getKey());
                }
            } else {
                // The shared empty set is stored directly, with no copy.
                updated = SetsKt.emptySet();
            }
        } while (!flow.compareAndSet(value, updated));
        // Runs after the loop in both branches, once per call.
        viewModel.bumpChangeVersion();
        return Unit.INSTANCE;
    }
}
