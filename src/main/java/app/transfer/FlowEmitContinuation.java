/*
 * Continuation that resumes a suspended FlowEmitCollector.emit call. It records the resume value,
 * flags the label and calls emit again with itself and a null value, so emit can carry on from its
 * saved state.
 */
package app.transfer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowEmitCollector collector;

   public FlowEmitContinuation(FlowEmitCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as being resumed
      this.label |= 0x80000000;
      return this.collector.emit(null, this);
   }
}
