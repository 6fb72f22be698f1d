/*
 * Coroutine block that calls a stored two-argument function with two stored lists. All three are
 * fixed at construction and passed unchanged to each copy that create makes. The scope value given
 * to create or invoke is ignored.
 */
package app.transfer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ListInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function2 function;
   public final List firstList;
   public final List secondList;

   public ListInvokeLambda(Function2 function, List firstList, List secondList, Continuation continuation) {
      super(2, continuation);
      this.function = function;
      this.firstList = firstList;
      this.secondList = secondList;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ListInvokeLambda(this.function, this.firstList, this.secondList, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ListInvokeLambda lambda = (ListInvokeLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The lists are passed in the order firstList, secondList. The function's own return value
      // is discarded, and anything it throws propagates out of invokeSuspend and invoke.
      this.function.invoke(this.firstList, this.secondList);
      return Unit.INSTANCE;
   }
}
