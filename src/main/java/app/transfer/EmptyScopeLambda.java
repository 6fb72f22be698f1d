/*
 * Coroutine block whose only work is to start a further no-op block in the scope it was created
 * with. invoke makes a copy that holds that scope via create and runs its body immediately.
 */
package app.transfer;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class EmptyScopeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Assigned only by create; an instance made directly by the constructor keeps it null.
    */
   public Object scope;

   public EmptyScopeLambda(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The arity is fixed at 2 here, whatever value the original constructor received.
      EmptyScopeLambda lambda = new EmptyScopeLambda(2, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      EmptyScopeLambda lambda = (EmptyScopeLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Passes a new EmptyLambda to CoroutineHelpersKt.launch with the stored scope; that lambda's body does nothing
      // further.
      CoroutineHelpersKt.launch((CoroutineScope)this.scope, null, null, new EmptyLambda(2, null), 3);
      return Unit.INSTANCE;
   }
}
