/*
 * Hands the storages list of each emitted AnalysisStorage to the fragment's categoryAdapter
 * through submitList. create copies the fragment into a new instance and stores the emitted value
 * in state. invokeSuspend reads that value back as AnalysisStorage.
 */
package app.filelist;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SubmitAdapterList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileAnalysisFragment fragment;
    /**
     * Holds the value given to create; invoke casts it to AnalysisStorage first, so other types
     * fail with ClassCastException.
     */
    public Object state;

    public SubmitAdapterList(FileAnalysisFragment analysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = analysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubmitAdapterList copy = new SubmitAdapterList(this.fragment, continuation);
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitAdapterList) create((AnalysisStorage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ListAdapter listAdapter = this.fragment.categoryAdapter;
        // categoryAdapter must be set before the first emission; otherwise the method ends in an
        // exception.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        // ListAdapter diffs the submitted list against its current one; submitting the same list
        // instance again is ignored and does not refresh the rows.
        listAdapter.submitList(((AnalysisStorage) this.state).storages);
        return Unit.INSTANCE;
    }
}
