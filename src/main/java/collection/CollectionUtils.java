// Static helpers named by the recovered code; each member delegates to kotlin.collections.CollectionsKt.
package collection;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> mutableCopy(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }
}
