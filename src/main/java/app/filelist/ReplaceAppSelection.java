/*
 * Overwrites the app selection with the contents of a list inside a coroutine, using a copy and
 * compareAndSet loop on selectedApps. create passes the same list reference to the new instance,
 * so the list is read only when invokeSuspend runs, not when the object is built.
 */
package app.filelist;

import applist.AppInfo;
import kotlin.collections.CollectionsKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Replaces the set in selectedApps with exactly the AppInfo items in the list; duplicates in the list
 * collapse into one entry.
 */
public final class ReplaceAppSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;
    /**
     * Untyped list. Its elements are only checked as AppInfo while iterating, so a wrong element
     * fails at run time, possibly after earlier ones were already added to the copy.
     */
    public final List items;

    public ReplaceAppSelection(EditModeViewModel viewModel, List items, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ReplaceAppSelection(viewModel, items, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ReplaceAppSelection) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        MutableStateFlow flow = viewModel.selectedApps;
        Object value;
        Set snapshot;
        // copy-on-write update, retried until compareAndSet succeeds
        do {
            value = flow.getValue();
            // The copy only supplies a fresh mutable set to fill. It is cleared next, so the
            // stored result depends only on the list. Example: current {a, b} and list [c, c]
            // store {c}.
            snapshot = CollectionsKt.toMutableSet((Set) value);
            // Cleared so that nothing from the previous value survives. An empty list leaves an
            // empty set.
            snapshot.clear();
            // The loop variable is typed AppInfo, so an element of any other type throws
            // ClassCastException.
            for (AppInfo item : (List<AppInfo>) items) {
                snapshot.add(item);
            }
        } while (!flow.compareAndSet(value, snapshot));
        // Unlike the add actions, this path does not call bumpChangeVersion.
        return Unit.INSTANCE;
    }
}
