package app.transfer;

import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * The body does nothing beyond the e_2.v call on its input and returning m_2.a. create always uses
 * arity 2, whatever the constructor got.
 */
public final class EmptyLambda extends i_2 implements p_2 {
   public EmptyLambda(int arity, e_2 continuation) {
      super(arity, continuation);
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new EmptyLambda(2, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      EmptyLambda lambda = (EmptyLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      return m_2.a;
   }
}
