/*
 * Empties the selections for positions 0 and 1, turns edit mode off and drops the view model's
 * loaded records, all from one coroutine body. Each empty do-while retries compareAndSet against
 * the value just read until it lands. The empty set therefore replaces whatever is current, even
 * if another writer changes it along the way.
 */
package app.recordlist;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel viewModel;

    public ClearSelectionJob(RecordViewModel recordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelectionJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return ((ClearSelectionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordViewModel recordViewModel = this.viewModel;
        MutableStateFlow firstSelection = recordViewModel.selectedRecords(0);
        // The same immutable empty set is stored in both flows.
        Set emptySet = SetsKt.emptySet();
        do {
        } while (!firstSelection.compareAndSet(firstSelection.getValue(), emptySet));
        MutableStateFlow secondSelection = recordViewModel.selectedRecords(1);
        do {
        } while (!secondSelection.compareAndSet(secondSelection.getValue(), emptySet));
        // Edit mode is switched off through SetEditModeTask, started in the view model's own scope
        // rather than run inline here; loadedRecords is cleared afterwards on this coroutine.
        CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(recordViewModel), null, null, new SetEditModeTask(recordViewModel, false, null), 3);
        recordViewModel.loadedRecords.clear();
        return Unit.INSTANCE;
    }
}
