// Static helpers named by the recovered code: launch is kotlinx.coroutines launch with Kotlin default arguments (see coroutines.CoroutineHelpersKt).
package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineHelpersKt {
    private CoroutineHelpersKt() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return coroutines.CoroutineHelpersKt.launch(scope, context, start, block, mask);
    }
}
