/*
 * Sets one group key's membership in selectedGroups to the given flag inside a coroutine, and
 * bumps the change version once the new set is stored. Each pass copies the current set, adds or
 * removes the key as the flag says, and tries compareAndSet; a failed attempt loops with a fresh
 * value. create rebuilds the instance with the same view model, key and flag for a new
 * continuation.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * 按给定状态更新某个键的选中状态
 */
public final class ToggleGroupSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * True puts the key in the set and false takes it out. It is a target state, not a flip.
     */
    public final boolean selected;
    public final String groupKey;
    public final EditModeViewModel viewModel;

    public ToggleGroupSelection(EditModeViewModel editModeViewModel, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.groupKey = str;
        this.selected = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleGroupSelection(this.viewModel, this.groupKey, this.selected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleGroupSelection) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the set is read.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow selectionFlow = this.viewModel.selectedGroups;
        // Repeats with a fresh value until selectionFlow.compareAndSet(value, set) returns true, so the
        // version is bumped only once, after the update has gone through.
        while (true) {
            Object value = selectionFlow.getValue();
            Set set = CollectionsKt.toMutableSet((Set) value);
            // Example: set {a} with key b and selected true gives {a, b}; key a with selected
            // false gives the empty set.
            String str = this.groupKey;
            // Adding a key already present or removing one that is absent leaves the set
            // unchanged, but the write and the version bump still happen.
            if (set.contains(str)) {
                if (!this.selected) {
                    set.remove(str);
                }
            } else if (this.selected) {
                set.add(str);
            }
            if (selectionFlow.compareAndSet(value, set)) {
                this.viewModel.bumpChangeVersion();
                return Unit.INSTANCE;
            }
        }
    }
}
