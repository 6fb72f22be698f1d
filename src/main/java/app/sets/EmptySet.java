// Static holder for the value the recovered code reads as EmptySet.INSTANCE: kotlin.collections.SetsKt.emptySet().
package app.sets;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySet {
    @SuppressWarnings("rawtypes")
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySet() {
    }
}
