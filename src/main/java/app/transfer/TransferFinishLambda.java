/*
 * Coroutine block that starts the finish fragment's single collector, a
 * FinishSendingDoneCollector, in the scope it was created with. create copies the fragment into a
 * new instance and stores the scope. invoke builds that copy and runs its body immediately.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransferFinishLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null until create sets it; the body casts it to CoroutineScope.
    */
   public Object scope;
   public final TransferFinishFragment fragment;

   public TransferFinishLambda(TransferFinishFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferFinishLambda lambda = new TransferFinishLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The cast fails with ClassCastException for any non-null argument that is not a
      // CoroutineScope, before create is reached.
      TransferFinishLambda lambda = (TransferFinishLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   /**
    * Passes a new TransferFinishStateCollector for the fragment to CoroutineHelpersKt.launch with the stored scope,
    * then returns Unit.INSTANCE.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A new collector is made on every run, so repeated invocations launch repeated collectors.
      CoroutineHelpersKt.launch((CoroutineScope)this.scope, null, null, new FinishSendingDoneCollector(this.fragment, null), 3);
      return Unit.INSTANCE;
   }
}
