/*
 * Coroutine block that starts two collectors for the stop fragment in the scope that create
 * stored: a TransferStopStateCollector first, then a StopSendingDoneCollector. invoke makes that
 * copy and runs its body at once. The body returns Unit.INSTANCE after both launch calls return.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransferStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null until create runs; it is read once into a local so that both launch calls get the same
    * scope.
    */
   public Object scope;
   public final TransferStopFragment fragment;

   public TransferStopLambda(TransferStopFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferStopLambda lambda = new TransferStopLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferStopLambda lambda = (TransferStopLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      TransferStopFragment stopFragment = this.fragment;
      // Both collectors share the fragment and receive a null continuation, with the same launch
      // arguments as every other launch in these blocks.
      CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferStopStateCollector(stopFragment, null), 3);
      CoroutineHelpersKt.launch(coroutineScope, null, null, new StopSendingDoneCollector(stopFragment, null), 3);
      return Unit.INSTANCE;
   }
}
