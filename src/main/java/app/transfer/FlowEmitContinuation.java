package app.transfer;

import kotlin.coroutines.ops.e_2;
import app.coroutine.c;

public final class FlowEmitContinuation extends c {
   public Object result;
   public int label;
   public final FlowEmitCollector collector;

   public FlowEmitContinuation(FlowEmitCollector collector, e_2 continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the result before re-entering emit with a null value and this same continuation.
      this.result = result;
      // Sign bit marks the continuation as being resumed
      this.label |= 0x80000000;
      return this.collector.emit(null, this);
   }
}
