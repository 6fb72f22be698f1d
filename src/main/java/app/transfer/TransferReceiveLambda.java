/*
 * Coroutine block tied to one TransferReceiveFragment. create copies that fragment into a new
 * instance and saves the scope argument. The body builds a new TransferReceiveCollector,
 * TransferReceiveProgressCollector and ReceiveExpectedItemsCollector on every run.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Entry block for the receive fragment's collectors. invoke runs the body right away and returns
 * Unit.INSTANCE.
 */
public final class TransferReceiveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; it stays null on an instance made by the constructor.
    */
   public Object scope;
   public final TransferReceiveFragment fragment;

   public TransferReceiveLambda(TransferReceiveFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferReceiveLambda lambda = new TransferReceiveLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The argument must be a CoroutineScope or null; any other type makes the cast throw
      // ClassCastException before create runs.
      TransferReceiveLambda lambda = (TransferReceiveLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Three collectors share one scope and one fragment. They are handed to CoroutineHelpersKt.launch in order:
      // list, dialog, then status.
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      TransferReceiveFragment receiveFragment = this.fragment;
      // The block keeps no record of earlier runs, so invoking it again launches three more
      // collectors. Each collector gets a null continuation.
      CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferReceiveCollector(receiveFragment, null), 3);
      CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferReceiveProgressCollector(receiveFragment, null), 3);
      CoroutineHelpersKt.launch(coroutineScope, null, null, new ReceiveExpectedItemsCollector(receiveFragment, null), 3);
      return Unit.INSTANCE;
   }
}
