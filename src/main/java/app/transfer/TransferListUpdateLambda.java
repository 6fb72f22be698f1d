/*
 * Coroutine block that receives the current transfer list and passes it, together with the receive
 * fragment's adapter, to a TransferAdapterCountUpdater. That updater is started in a new scope on
 * the IO dispatcher. create stores the list. invoke casts its argument to List, builds the copy
 * and runs the body right away.
 */
package app.transfer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import java.util.List;

import kotlin.jvm.functions.Function2;
import coroutines.CoroutineHelpersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransferListUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the List given to create; there is no emptiness check, so an empty list is still
    * forwarded.
    */
   public Object currentList;
   public final TransferReceiveFragment fragment;

   public TransferListUpdateLambda(TransferReceiveFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferListUpdateLambda lambda = new TransferListUpdateLambda(this.fragment, continuation);
      lambda.currentList = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      TransferListUpdateLambda lambda = (TransferListUpdateLambda)this.create((List)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      List items = (List)this.currentList;
      TransferAdapter adapter = this.fragment.adapter;
      // The adapter check runs before the list check, so an unset adapter is reported even when
      // the list is null.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      // Throws, naming currentList, if the stored value is null.
      Intrinsics.checkNotNullParameter(items, "currentList");
      // The submit work goes to a scope built from the IO dispatcher, not the caller's scope, and carries
      // the list as it was received.
      CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new TransferAdapterCountUpdater(adapter, items, null), 3);
      return Unit.INSTANCE;
   }
}
