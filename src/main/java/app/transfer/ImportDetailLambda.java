/*
 * Coroutine block that reacts to a new list of import items by starting background summary work
 * for the activity's adapter. create stores the list. invoke casts its argument to List, makes
 * that copy and runs the body straight away.
 */
package app.transfer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import com.zalvenor.kreplacement.ui.transfer.ImportAdapter;
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImportDetailLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Must be a non-null List when the body runs, because isEmpty is called on it without a null
    * check.
    */
   public Object items;
   public final ImportDetailActivity activity;

   public ImportDetailLambda(ImportDetailActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ImportDetailLambda lambda = new ImportDetailLambda(this.activity, continuation);
      lambda.items = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ImportDetailLambda lambda = (ImportDetailLambda)this.create((List)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      List list = (List)this.items;
      // An empty list does nothing at all, not even the adapter check, so an unassigned adapter
      // only fails once a non-empty list arrives.
      if (!list.isEmpty()) {
         ImportAdapter adapter = this.activity.adapter;
         if (adapter == null) {
            // Throws UninitializedPropertyAccessException naming adapter while the activity's
            // adapter is unset.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         // The summary work goes to a scope made from the IO dispatcher, not the caller's scope, together
         // with this list and adapter.
         CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new ImportSummaryBuilder(list, adapter, null), 3);
      }

      return Unit.INSTANCE;
   }
}
