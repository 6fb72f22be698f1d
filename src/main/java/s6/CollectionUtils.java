// Static helpers named by the recovered code; each member delegates to kotlin.collections.CollectionsKt.
package s6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T first(List<? extends T> items) {
        return CollectionsKt.first(items);
    }
}
