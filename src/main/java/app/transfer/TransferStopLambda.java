package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

public final class TransferStopLambda extends i_2 implements p_2 {
   public Object scope;
   public final TransferStopFragment fragment;

   public TransferStopLambda(TransferStopFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      // A new instance per call, so each run keeps the scope it was given.
      TransferStopLambda lambda = new TransferStopLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferStopLambda lambda = (TransferStopLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      // Both collectors get the same scope and fragment. The state collector is handed over before
      // the event collector.
      c0_2 coroutineScope = (c0_2)this.scope;
      TransferStopFragment stopFragment = this.fragment;
      e0_2.W(coroutineScope, null, null, new TransferStopStateCollector(stopFragment, null), 3);
      e0_2.W(coroutineScope, null, null, new TransferStopEventCollector(stopFragment, null), 3);
      return m_2.a;
   }
}
