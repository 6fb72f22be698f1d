/*
 * Coroutine block for the import detail screen that starts one state collector bound to a single
 * activity. create copies the activity into a new instance and saves the scope argument. invoke
 * builds that copy and runs its body at once, then returns Unit.INSTANCE.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Hands an ImportDetailStateCollector for the activity to CoroutineHelpersKt.launch, using the scope given on create.
 */
public final class ImportDetailCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null until create assigns it; the body casts it to CoroutineScope.
    */
   public Object scope;
   public final ImportDetailActivity activity;

   public ImportDetailCollectLambda(ImportDetailActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ImportDetailCollectLambda lambda = new ImportDetailCollectLambda(this.activity, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ImportDetailCollectLambda lambda = (ImportDetailCollectLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A new collector is built on each run, so invoking the block twice launches two collectors.
      // The two nulls and the 3 are the same arguments that every launch call in these blocks
      // passes.
      CoroutineHelpersKt.launch((CoroutineScope)this.scope, null, null, new ImportDetailStateCollector(this.activity, null), 3);
      return Unit.INSTANCE;
   }
}
