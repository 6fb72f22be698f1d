/*
 * Adds one file item to the selection set for a type index inside a coroutine, then bumps the
 * change version. getFlowByType resolves the flow from typeIndex once per run, and the retry loop
 * keeps working on that flow. create copies the view model, index and item into a new instance for
 * the given continuation, and invoke runs it at once.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.hncj.android.filemanager.model.FileItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;
import kotlin.ResultKt;

/**
 * Coroutine body that adds fileItem to the selection set of the flow for typeIndex, then bumps the
 * view model's change version.
 */
public final class SelectFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;
    /**
     * Only used to pick the flow through getFlowByType, which sets its valid range.
     */
    public final int typeIndex;
    /**
     * Equality decides membership, so an item equal to one already selected leaves the set's
     * contents unchanged.
     */
    public final FileItem fileItem;

    public SelectFile(EditModeViewModel viewModel, int typeIndex, FileItem fileItem, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.typeIndex = typeIndex;
        this.fileItem = fileItem;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SelectFile(viewModel, typeIndex, fileItem, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SelectFile) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before the flow is looked up.
        ResultKt.throwOnFailure($result);
        MutableStateFlow flow = viewModel.getFlowByType(typeIndex);
        Object expected;
        Set snapshot;
        // copy-on-write update, retried until compareAndSet succeeds
        do {
            expected = flow.getValue();
            // The copy is rebuilt from the value just read on every attempt, so the set held by
            // the flow is never changed in place and items added meanwhile by another writer are
            // kept.
            snapshot = CollectionsKt.toMutableSet((Set) expected);
            snapshot.add(fileItem);
        } while (!flow.compareAndSet(expected, snapshot));
        // Runs once per call, after the loop has stored the new set, not once per retry.
        viewModel.bumpChangeVersion();
        return Unit.INSTANCE;
    }
}
