/*
 * Removes one RecordEntity from the view model's selected-records set for a given position, as a
 * coroutine body. Each attempt copies the current set, drops the entity and publishes the copy
 * with compareAndSet. It loops until no other writer has changed the flow in between.
 */
package app.recordlist;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.hncj.android.repository.db.entity.RecordEntity;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RemoveRecordJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel viewModel;
    public final int position;
    public final RecordEntity entity;

    public RemoveRecordJob(RecordViewModel recordViewModel, int i, RecordEntity recordEntity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.position = i;
        this.entity = recordEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveRecordJob(this.viewModel, this.position, this.entity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return ((RemoveRecordJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This is the same selection flow that AddRecordJob adds to, keyed by the same position.
        MutableStateFlow selection = this.viewModel.selectedRecords(this.position);
        Object current;
        Set updated;
        do {
            current = selection.getValue();
            updated = CollectionsKt.toMutableSet((Set) current);
            // Removal matches by equals; when the entity is absent the copy equals the current
            // set, and the loop still ends after one successful compareAndSet.
            updated.remove(this.entity);
        } while (!selection.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
