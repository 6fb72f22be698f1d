// Static helpers named by the recovered code; each member delegates to the Kotlin stdlib.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FlowUtils {
    private FlowUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
