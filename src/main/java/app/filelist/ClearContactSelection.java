/*
 * A SuspendLambda of arity 2 used as a launch block. invoke builds a new instance through create,
 * bound to the caller's continuation, and runs invokeSuspend immediately; the body completes
 * without suspending, so invoke returns Unit.
 */
package app.filelist;

import kotlin.collections.SetsKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

/**
 * Empties the set in selectedContacts, then calls markAllSelected with false; itemType is used only for
 * that call.
 */
public final class ClearContactSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;
    public final int itemType;

    public ClearContactSelection(int itemType, EditModeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.itemType = itemType;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // create ignores its first argument and copies the view model and type into the new
        // instance.
        return new ClearContactSelection(itemType, viewModel, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope fails the cast with ClassCastException.
        return ((ClearContactSelection) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        MutableStateFlow flow = viewModel.selectedContacts;
        Object value;
        // retried until the empty set is stored by compareAndSet
        do {
            // If another writer stores a set between this read and compareAndSet, the write fails
            // and the loop reads again.
            value = flow.getValue();
        } while (!flow.compareAndSet(value, SetsKt.emptySet()));
        // Runs only after the empty set is in place. This path does not call bumpChangeVersion.
        EditModeViewModel.markAllSelected(viewModel, itemType, false);
        return Unit.INSTANCE;
    }
}
