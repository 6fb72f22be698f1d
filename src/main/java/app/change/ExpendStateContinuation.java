/*
 * Continuation used to resume ExpendViewModel.fetchNodes. Each resume stores the incoming result,
 * sets the sign bit of resultLabel with Integer.MIN_VALUE, and calls fetchNodes again with the
 * view model, 0, null and this object, returning what it returns.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpendStateContinuation extends ContinuationImpl {
   public Object result;
   public int resultLabel;
   public ArrayList collected;

   public final ExpendViewModel viewModel;

   public ExpendStateContinuation(ExpendViewModel viewModel, Continuation continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultLabel |= Integer.MIN_VALUE;
      return ExpendViewModel.fetchNodes(viewModel, 0, null, this);
   }
}
