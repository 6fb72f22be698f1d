/*
 * Selects or deselects a whole group of files in the edit-mode view model as one coroutine step.
 * It looks up the group's files in map and rewrites the selection flow chosen by index through a
 * compare-and-set retry loop. It then adds or removes key in selectedGroups through a second loop
 * of the same kind, and calls bumpChangeVersion last. Each loop rebuilds its set from the newest
 * value on every attempt, so a write by another coroutine between the read and the store makes it
 * retry rather than overwrite. invoke never runs this instance's own body: it runs a fresh copy
 * that create makes from the five captured values.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds or removes every file listed under key in map in the selection chosen by index. It also
 * adds key to selectedGroups when selecting, or removes it when deselecting.
 */
public final class UpdateGroupSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean select;
    public final int index;
    public final String key;
    public final Map map;
    public final EditModeViewModel viewModel;

    public UpdateGroupSelection(Map map, String key, EditModeViewModel editModeViewModel, int index, boolean select) {
        // Leaves the continuation null; create supplies one for every run.
        this(map, key, editModeViewModel, index, select, null);
    }

    public UpdateGroupSelection(Map map, String key, EditModeViewModel editModeViewModel, int index, boolean select, Continuation continuation) {
        // Arity 2 matches the receiver and continuation that invoke passes.
        super(2, continuation);
        this.map = map;
        this.key = key;
        this.viewModel = editModeViewModel;
        this.index = index;
        this.select = select;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new UpdateGroupSelection(this.map, this.key, this.viewModel, this.index, this.select, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The receiver is only cast to CoroutineScope, not read; the work happens on the copy from
        // create.
        return ((UpdateGroupSelection) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        Object pendingValue;
        Set pendingSet;
        // A failed resumption rethrows here; the body has no suspension points, so it runs to the
        // end in one call.
        ResultKt.throwOnFailure(result);
        Map map = this.map;
        String key = this.key;
        ArrayList emptyList = new ArrayList();
        // A missing key gives an empty list. The selection is then rewritten unchanged, but
        // selectedGroups still gains or loses the key.
        List list = (List) map.getOrDefault(key, emptyList);
        EditModeViewModel editModeViewModel = this.viewModel;
        MutableStateFlow selectionFlow = editModeViewModel.getFlowByType(this.index);
        boolean select = this.select;
        do {
            value = selectionFlow.getValue();
            // The flow's set is copied, not edited, so value stays the exact set that
            // compareAndSet compares against.
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            Intrinsics.checkNotNullParameter(list, "list");
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                FileItem fileItem = (FileItem) iterator.next();
                // Only the listed items change; other selected items stay. For example, with the
                // set {a,b} and the list [b,c], select gives {a,b,c} and deselect gives {a}.
                if (mutableSet.contains(fileItem)) {
                    if (!select) {
                        mutableSet.remove(fileItem);
                    }
                } else if (select) {
                    mutableSet.add(fileItem);
                }
            }
        } while (!selectionFlow.compareAndSet(value, mutableSet));
        MutableStateFlow stateFlowHolder;
        // This is a second, separate compareAndSet loop. A reader between the two loops can see
        // the new selection with the old pending set.
        do {
            stateFlowHolder = editModeViewModel.selectedGroups;
            pendingValue = stateFlowHolder.getValue();
            pendingSet = CollectionsKt.toMutableSet((Set) pendingValue);
            if (select) {
                pendingSet.add(key);
            } else {
                pendingSet.remove(key);
            }
        } while (!stateFlowHolder.compareAndSet(pendingValue, pendingSet));
        // This is bumped once, after both flows have been written.
        editModeViewModel.bumpChangeVersion();
        return Unit.INSTANCE;
    }
}
