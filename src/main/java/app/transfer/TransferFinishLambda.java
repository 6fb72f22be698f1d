package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

public final class TransferFinishLambda extends i_2 implements p_2 {
   public Object scope;
   public final TransferFinishFragment fragment;

   public TransferFinishLambda(TransferFinishFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   /**
    * Each call gets a new instance holding its own value, so one object is never shared between
    * runs.
    */
   @Override
   public final e_2 create(Object value, e_2 continuation) {
      TransferFinishLambda lambda = new TransferFinishLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferFinishLambda lambda = (TransferFinishLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   /**
    * Passes a new TransferFinishStateCollector for the fragment to e0_2.W with the stored scope,
    * then returns m_2.a.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      e0_2.W((c0_2)this.scope, null, null, new TransferFinishStateCollector(this.fragment, null), 3);
      return m_2.a;
   }
}
