/*
 * Empties an ExpendViewModel's selectedFlow and clears its allSelected flag. The value is swapped
 * for an empty set with compareAndSet, and the swap is retried whenever another writer changed the
 * value between the read and the write. The flag is reset only after the swap succeeds.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.Set;

public final class ClearExpendSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpendViewModel this$0;

    public ClearExpendSelection(ExpendViewModel expendViewModel, Continuation continuation) {
        super(2, continuation);
        this$0 = expendViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearExpendSelection(this$0, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearExpendSelection) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ExpendViewModel expendViewModel;
        MutableStateFlow stateFlowHolder;
        Object value;
        ResultKt.throwOnFailure(obj);
        // retry until the state accepts the empty selection
        do {
            expendViewModel = this$0;
            stateFlowHolder = expendViewModel.selectedFlow;
            value = stateFlowHolder.getValue();
            Set set = (Set) value;
        } while (!stateFlowHolder.compareAndSet(value, SetsKt.emptySet()));
        // The flag is written only when it is true, but it always ends up false.
        if (expendViewModel.allSelected) {
            expendViewModel.allSelected = false;
        }
        return Unit.INSTANCE;
    }
}
