// Static holder for the value the recovered code reads as EmptyList.INSTANCE: kotlin.collections.CollectionsKt.emptyList().
package collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
