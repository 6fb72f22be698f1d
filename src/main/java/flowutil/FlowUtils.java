// Static helpers named by the recovered code; each delegates to kotlinx.coroutines (mapLatest and mapLatestFlow are the (collector, value) transform of transformLatest, toStateFlow is stateIn).
package flowutil;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static <T> Flow<T> onDispatcher(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow mapLatest(Flow flow, Function3 transform) {
        return FlowKt.transformLatest(flow, transform);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow mapLatestFlow(Flow flow, Function3 transform) {
        return FlowKt.transformLatest(flow, transform);
    }

    public static <T> StateFlow<T> toStateFlow(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
