// Static helpers named by the recovered code; each delegates to kotlinx.coroutines.flow.FlowKt (mapLatest is the (collector, value) transform of transformLatest).
package flowops;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow mapLatest(Flow flow, Function3 transform) {
        return FlowKt.transformLatest(flow, transform);
    }
}
