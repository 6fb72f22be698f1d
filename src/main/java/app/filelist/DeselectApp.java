/*
 * A coroutine block, built on Kotlin's SuspendLambda, that takes one app out of the edit-mode app
 * selection. invoke clones it for the caller's continuation with create and runs the body at once.
 * The body never suspends, so invoke returns Unit directly. The app to drop and the view model are
 * fixed at construction and carried into every copy.
 */
package app.filelist;

import applist.AppInfo;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;
import kotlin.ResultKt;

/**
 * Removes one AppInfo from the app selection held in selectedApps, then calls bumpChangeVersion.
 */
public final class DeselectApp extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInfo category;
    public final EditModeViewModel viewModel;

    public DeselectApp(EditModeViewModel editModeViewModel, AppInfo appInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.category = appInfo;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new DeselectApp(this.viewModel, this.category, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // The receiver must be a CoroutineScope or the cast throws ClassCastException; create does
        // not keep it.
        return ((DeselectApp) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        Set mutableSet;
        ResultKt.throwOnFailure(result);
        EditModeViewModel editModeViewModel = this.viewModel;
        MutableStateFlow stateFlowHolder = editModeViewModel.selectedApps;
        AppInfo appInfo = this.category;
        // Retry until compareAndSet succeeds. A concurrent change between the read and the write
        // causes the removal to run again on the newer set. The original set is copied, never
        // mutated.
        do {
            value = stateFlowHolder.getValue();
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            // Set.remove matches by AppInfo's equals, so an equal instance is removed too. For
            // example, {A, B} minus A stores a new set {B}.
            mutableSet.remove(appInfo);
        } while (!stateFlowHolder.compareAndSet(value, mutableSet));
        // This runs even when the entry was absent and the set is unchanged.
        editModeViewModel.bumpChangeVersion();
        return Unit.INSTANCE;
    }
}
