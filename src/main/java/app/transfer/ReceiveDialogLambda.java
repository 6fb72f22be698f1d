/*
 * Coroutine block that takes a Boolean and, when it is true, resets the transfer view model and
 * shows the receive fragment's message dialog. create unboxes the value into shouldShowDialog.
 * invoke unboxes and reboxes its argument before calling create, then runs the body at once. A
 * false value leaves everything untouched.
 */
package app.transfer;

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean shouldShowDialog;
   public final TransferReceiveFragment fragment;

   public ReceiveDialogLambda(TransferReceiveFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ReceiveDialogLambda lambda = new ReceiveDialogLambda(this.fragment, continuation);
      // Unboxing throws NullPointerException if a null Boolean is passed.
      lambda.shouldShowDialog = (Boolean)value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      boolean booleanValue = (Boolean)value;
      Continuation typedContinuation = (Continuation)continuation;
      ReceiveDialogLambda lambda = (ReceiveDialogLambda)this.create(Boolean.valueOf(booleanValue), typedContinuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (this.shouldShowDialog) {
         TransferReceiveFragment receiveFragment = this.fragment;
         ((TransferViewModel)receiveFragment.viewModelLazy.getValue()).resetState();
         MessageConfirmDialog dialog = receiveFragment.messageDialog;
         if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
            throw null;
         }
         // Each true value reaches show(); this block keeps no record of earlier calls.
         dialog.show();
      }

      return Unit.INSTANCE;
   }
}
