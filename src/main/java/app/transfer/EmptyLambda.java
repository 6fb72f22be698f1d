package app.transfer;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * The body does nothing beyond the throwOnFailure call on its input and returning Unit.INSTANCE. create always uses
 * arity 2, whatever the constructor got.
 */
public final class EmptyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyLambda(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new EmptyLambda(2, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      EmptyLambda lambda = (EmptyLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
