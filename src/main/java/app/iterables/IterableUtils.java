// Static helper named by the recovered code: the capacity Kotlin's inlined map {} gives its ArrayList (collectionSizeOrDefault(10)).
package app.iterables;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
