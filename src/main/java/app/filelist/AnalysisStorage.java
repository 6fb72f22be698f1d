/*
 * Wraps an ordered list of storage category items as a value type, with a ready-made instance
 * covering six categories. Equality and hash come from the list alone, so two instances match when
 * their lists hold equal items in the same order.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AnalysisStorage {
    /**
     * Built from the item constants, which carry zero stats and a zero total.
     */
    public static final AnalysisStorage ALL=new AnalysisStorage(
        CollectionsKt.listOf(new AnalysisStorageItem[]{
            AnalysisStorageItem.PICTURE,
            AnalysisStorageItem.VIDEO,
            AnalysisStorageItem.AUDIO,
            AnalysisStorageItem.APK,
            AnalysisStorageItem.WECHAT,
            AnalysisStorageItem.OTHER
        })
    );

    public final List storages;

    public AnalysisStorage(List list) {
        this.storages = list;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnalysisStorage)) return false;
        
        AnalysisStorage other = (AnalysisStorage) o;
        if (!Intrinsics.areEqual(this.storages, other.storages)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        return this.storages.hashCode();
    }

    @Override
    public String toString() {
        return "AnalysisStorage(storages=" + this.storages + ")";
    }
}
