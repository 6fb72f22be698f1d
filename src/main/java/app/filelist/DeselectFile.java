/*
 * Removes one file item from one of the view model's selection sets inside a coroutine, then bumps
 * the change version. The set is picked at run time by passing index to getFlowByType, so the same
 * class serves every flow that method can return. create rebuilds the instance with the same view
 * model, index and item for a new continuation, and invoke runs its invokeSuspend at once.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.Set;
import kotlin.ResultKt;

/**
 * Removes one file item from the selection set chosen by index, then calls bumpChangeVersion.
 */
public final class DeselectFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;
    /**
     * Only read inside invokeSuspend. Which values are accepted is decided by getFlowByType.
     */
    public final int index;
    public final FileItem item;

    public DeselectFile(EditModeViewModel editModeViewModel, int index, FileItem fileItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.index = index;
        this.item = fileItem;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int index = this.index;
        FileItem fileItem = this.item;
        return new DeselectFile(this.viewModel, index, fileItem, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((DeselectFile) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        ResultKt.throwOnFailure(result);
        EditModeViewModel editModeViewModel = this.viewModel;
        // Looked up once per run. The retry loop below keeps using this same flow.
        MutableStateFlow selectionFlow = editModeViewModel.getFlowByType(this.index);
        FileItem fileItem = this.item;
        // Copy, modify, compareAndSet. If another writer replaced the set after getValue, the
        // removal is redone on the fresh value, so concurrent updates are not lost. The stored set
        // is never edited in place.
        do {
            value = selectionFlow.getValue();
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            // Removing an item that is not in the set leaves an equal copy, and compareAndSet then
            // stores it.
            mutableSet.remove(fileItem);
        } while (!selectionFlow.compareAndSet(value, mutableSet));
        // This runs even when the item was not selected.
        editModeViewModel.bumpChangeVersion();
        return Unit.INSTANCE;
    }
}
