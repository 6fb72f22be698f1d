package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import java.util.ArrayList;

import kotlin.coroutines.ops.e_2;

import app.coroutine.c;

public final class ExpendStateContinuation extends c {
   public Object result;
   public int resultLabel;
   public ArrayList collected;

   public final ExpendViewModel viewModel;

   public ExpendStateContinuation(ExpendViewModel viewModel, e_2 continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set on every resume before re-entering fetchNodes with this continuation.
      // The other bits keep their values.
      this.resultLabel |= Integer.MIN_VALUE;
      return ExpendViewModel.fetchNodes(viewModel, 0, null, this);
   }
}
