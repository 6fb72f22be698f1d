package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

public final class TransferAppLambda extends i_2 implements p_2 {
   public Object scope;
   public final TransferAppFragment fragment;

   public TransferAppLambda(TransferAppFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      // A new instance per call keeps each run's scope separate.
      TransferAppLambda lambda = new TransferAppLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferAppLambda lambda = (TransferAppLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      // Hands both collectors to e0_2.W with the same scope and fragment: the list collector
      // first, then the selection collector.
      c0_2 coroutineScope = (c0_2)this.scope;
      TransferAppFragment appFragment = this.fragment;
      e0_2.W(coroutineScope, null, null, new TransferAppListCollector(appFragment, null), 3);
      e0_2.W(coroutineScope, null, null, new TransferAppSelectionCollector(appFragment, null), 3);
      return m_2.a;
   }
}
