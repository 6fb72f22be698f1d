// Merged static helpers named by the recovered code; each delegates to kotlin.collections.CollectionsKt (z0 is toMutableList typed as the ArrayList it returns).
package s6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static <T> Set<T> B0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> ArrayList<T> z0(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> List<T> r0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> y0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> v0(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> f0(Iterable<? extends T> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static <T> T n0(List<? extends T> items) {
        return CollectionsKt.last(items);
    }
}
