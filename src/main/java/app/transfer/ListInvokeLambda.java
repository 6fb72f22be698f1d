package app.transfer;

import java.util.List;

import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Calls a two-argument function with two lists that were fixed at construction.
 */
public final class ListInvokeLambda extends i_2 implements p_2 {
   public final p_2 function;
   public final List firstList;
   public final List secondList;

   public ListInvokeLambda(p_2 function, List firstList, List secondList, e_2 continuation) {
      super(2, continuation);
      this.function = function;
      this.firstList = firstList;
      this.secondList = secondList;
   }

   /**
    * The value is ignored; each new instance reuses the same function and the same lists.
    */
   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new ListInvokeLambda(this.function, this.firstList, this.secondList, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ListInvokeLambda lambda = (ListInvokeLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      this.function.invoke(this.firstList, this.secondList);
      return m_2.a;
   }
}
