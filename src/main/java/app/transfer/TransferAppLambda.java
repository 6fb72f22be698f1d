/*
 * Coroutine block that starts the app picker fragment's collectors in the scope it was created
 * with. create copies the fragment into a new instance and saves the scope. invoke builds that
 * copy and runs its body at once, then returns Unit.INSTANCE.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TransferAppLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Assigned only in create; the constructor leaves it null, so the body must run on a copy from
    * create, as invoke does.
    */
   public Object scope;
   public final TransferAppFragment fragment;

   public TransferAppLambda(TransferAppFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferAppLambda lambda = new TransferAppLambda(this.fragment, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferAppLambda lambda = (TransferAppLambda)this.create((CoroutineScope)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Hands both collectors to CoroutineHelpersKt.launch with the same scope and fragment: the list collector
      // first, then the selection collector.
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      TransferAppFragment appFragment = this.fragment;
      // Both collectors are built fresh on each run with a null continuation, so running the block
      // twice starts a second pair.
      CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferAppListCollector(appFragment, null), 3);
      CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferAppSelectionCollector(appFragment, null), 3);
      return Unit.INSTANCE;
   }
}
