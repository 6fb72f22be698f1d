/*
 * Clears one tab's record selection as a coroutine step: a compare-and-set loop stores the empty
 * set in the tab's flow, and only then is the all-selected flag set to false. create copies
 * position and viewModel into a fresh instance for each run.
 */
package app.recordlist;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Empties the selection of one tab and clears its all-selected flag. The constructor takes
 * position before the view model.
 */
public final class ClearTabSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel viewModel;
    public final int position;

    public ClearTabSelectionJob(int i, RecordViewModel recordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearTabSelectionJob(this.position, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return ((ClearTabSelectionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordViewModel recordViewModel = this.viewModel;
        MutableStateFlow selection = recordViewModel.selectedRecords(this.position);
        // Kotlin's shared immutable empty set; later updates must build a new set rather than add
        // to it.
        Set emptySet = SetsKt.emptySet();
        do {
        } while (!selection.compareAndSet(selection.getValue(), emptySet));
        recordViewModel.setAllSelected(this.position, false);
        return Unit.INSTANCE;
    }
}
