// Static holder for the value the recovered code reads as SetUtils.EMPTY: kotlin.collections.SetsKt.emptySet().
package collection;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtils {
    @SuppressWarnings("rawtypes")
    public static final Set EMPTY = SetsKt.emptySet();

    private SetUtils() {
    }
}
