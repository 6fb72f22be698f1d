package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Entry block for the receive fragment's collectors. invoke runs the body right away and returns
 * m_2.a.
 */
public final class TransferReceiveLambda extends i_2 implements p_2 {
   public Object scope;
   public final TransferReceiveFragment fragment;

   public TransferReceiveLambda(TransferReceiveFragment fragment, e_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      // A new instance per call, holding that run's scope.
      TransferReceiveLambda lambda = new TransferReceiveLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferReceiveLambda lambda = (TransferReceiveLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      // Three collectors share one scope and one fragment. They are handed to e0_2.W in order:
      // list, dialog, then status.
      c0_2 coroutineScope = (c0_2)this.scope;
      TransferReceiveFragment receiveFragment = this.fragment;
      e0_2.W(coroutineScope, null, null, new TransferReceiveListCollector(receiveFragment, null), 3);
      e0_2.W(coroutineScope, null, null, new TransferReceiveDialogCollector(receiveFragment, null), 3);
      e0_2.W(coroutineScope, null, null, new TransferReceiveStatusCollector(receiveFragment, null), 3);
      return m_2.a;
   }
}
