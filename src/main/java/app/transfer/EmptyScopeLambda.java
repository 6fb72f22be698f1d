package app.transfer;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

public final class EmptyScopeLambda extends i_2 implements p_2 {
   public Object scope;

   public EmptyScopeLambda(int arity, e_2 continuation) {
      super(arity, continuation);
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      // Always arity 2 here, whatever the constructor got.
      EmptyScopeLambda lambda = new EmptyScopeLambda(2, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      EmptyScopeLambda lambda = (EmptyScopeLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      // Passes a new EmptyLambda to e0_2.W with the stored scope; that lambda's body does nothing
      // further.
      e0_2.W((c0_2)this.scope, null, null, new EmptyLambda(2, null), 3);
      return m_2.a;
   }
}
