// kotlinx.coroutines launch with Kotlin's default arguments, for Java callers: mask bit 1 = no context, bit 2 = no start.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineHelpersKt {
    private CoroutineHelpersKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A set bit 1 or a null context both fall back to EmptyCoroutineContext, which adds
        // nothing to the scope's context. For example, mask 3 ignores both the context and start
        // arguments.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // In the same way, bit 2 or a null start gives CoroutineStart.DEFAULT, which schedules the
        // block right away.
        CoroutineStart st = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st, block);
    }
}
