/*
 * Coroutine block that tells the import adapter to redraw all of its data. The adapter is fixed at
 * construction and copied into each instance that create makes; the scope argument is not kept.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ImportAdapter;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ImportNotifyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The same adapter is shared by every copy of this block.
    */
   public final ImportAdapter adapter;

   public ImportNotifyLambda(ImportAdapter adapter, Continuation continuation) {
      super(2, continuation);
      this.adapter = adapter;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ImportNotifyLambda(this.adapter, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ImportNotifyLambda lambda = (ImportNotifyLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A full refresh with no payload, so every bound row is rebound, unlike the ranged payload
      // notify in the app picker.
      this.adapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
