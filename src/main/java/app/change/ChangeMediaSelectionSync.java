/*
 * Copies a given set of selected items into a ChangeMediaFragment's adapter and asks every row to
 * rebind with a payload, so the adapter's selection matches the given one. The fragment and the
 * set are captured at construction and passed on by create; invoke runs the body with Unit.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMediaSelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Set $selectedItems;
    public final ChangeMediaFragment this$0;

    public ChangeMediaSelectionSync(ChangeMediaFragment changeMediaFragment, Set set, Continuation continuation) {
        super(2, continuation);
        this$0 = changeMediaFragment;
        $selectedItems = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeMediaSelectionSync(this$0, $selectedItems, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeMediaSelectionSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChangeImageExpendAdapter adapter = this$0.adapter;
        // adapter is a late-initialised property; running this before it is set throws
        // UninitializedPropertyAccessException.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Set selectedItems = $selectedItems;
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        Set set = adapter.selectedItems;
        // Clearing and then calling addAll replaces the contents of the adapter's own set, which
        // ends up equal to the given set. An empty set deselects every row.
        set.clear();
        set.addAll(selectedItems);
        // partial rebind of every row with payload 101
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Integer.valueOf(101));
        return Unit.INSTANCE;
    }
}
