// Static helper named by the recovered code: the capacity Kotlin's inlined map {} gives its ArrayList (collectionSizeOrDefault(10)).
package app.collection;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
