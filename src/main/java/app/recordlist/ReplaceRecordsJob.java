/*
 * Makes the view model's selection for a position hold exactly the given records, then marks that
 * position as all selected. The swap uses a copy-and-compareAndSet loop, so a concurrent change
 * between read and write causes another attempt from the fresh value.
 */
package app.recordlist;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.hncj.android.repository.db.entity.RecordEntity;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ReplaceRecordsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel viewModel;
    public final int position;
    public final List records;

    public ReplaceRecordsJob(RecordViewModel recordViewModel, int i, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.position = i;
        this.records = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplaceRecordsJob(this.viewModel, this.position, this.records, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return ((ReplaceRecordsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordViewModel recordViewModel = this.viewModel;
        MutableStateFlow selection = recordViewModel.selectedRecords(this.position);
        Object current;
        Set updated;
        do {
            current = selection.getValue();
            // The copy is cleared straight away, so nothing from the earlier selection survives
            // and only the records list decides the result.
            updated = CollectionsKt.toMutableSet((Set) current);
            updated.clear();
            // Duplicates in the list collapse into one set entry; an empty list leaves an empty
            // set and still leads to setAllSelected with true below.
            for (RecordEntity entity : (List<RecordEntity>) this.records) {
                updated.add(entity);
            }
        } while (!selection.compareAndSet(current, updated));
        // This runs only after the new set is in place.
        recordViewModel.setAllSelected(this.position, true);
        return Unit.INSTANCE;
    }
}
