/*
 * Describes one storage category for an analysis view: a view id, an icon, a color, a label and a
 * title, plus file stats and a total. Six constants start with empty stats and a zero total; since
 * every field is final, new stats and totals are attached by copying a constant into a new item
 * that keeps its id, icon, color and text. Equality, hash and text form cover all seven fields.
 */
package app.filelist;

import com.zalvenor.kreplacement.R;
import stats.FileStats;
import kotlin.jvm.internal.Intrinsics;

public final class AnalysisStorageItem {
    public static final AnalysisStorageItem PICTURE=new AnalysisStorageItem(
        R.id.analysis_type1,
        R.drawable.ic_picture_small,
        R.color.analysisColor1,
        "图片",
        "图片"
    );
    
    public static final AnalysisStorageItem VIDEO=new AnalysisStorageItem(
        R.id.analysis_type2,
        R.drawable.ic_video_small,
        R.color.analysisColor2,
        "音频",
        "视频"
    );
    
    public static final AnalysisStorageItem AUDIO=new AnalysisStorageItem(
        R.id.analysis_type3,
        R.drawable.ic_audio_small,
        R.color.analysisColor3,
        "文档",
        "音频"
    );
    
    public static final AnalysisStorageItem APK=new AnalysisStorageItem(
        R.id.analysis_type4,
        R.drawable.ic_document_small,
        R.color.analysisColor4,
        "安装包",
        "文档"
    );
    
    public static final AnalysisStorageItem WECHAT=new AnalysisStorageItem(
        R.id.analysis_type5,
        R.drawable.ic_wechat_small,
        R.color.analysisColor5,
        "视频",
        "微信文件"
    );
    
    public static final AnalysisStorageItem OTHER=new AnalysisStorageItem(
        R.id.analysis_type6,
        R.drawable.ic_qq_small,
        R.color.analysisColor6,
        "其他",
        "QQ文件"
    );

    public final int id;
    public final int iconRes;
    public final int colorRes;
    /** The legend label. */
    public final String label;
    /** The category row's title. */
    public final String title;
    /**
     * Never null: the seven-argument constructor checks it and the five-argument one supplies it.
     */
    public final FileStats stats;
    public final long totalSize;

    /**
     * Only data is null-checked here; label and title are not, yet hashCode calls their hashCode,
     * so callers must pass non-null text.
     */
    public AnalysisStorageItem(int itemId, int iconRes, int colorRes, String displayName, String secondaryName, FileStats data, long total) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.id = itemId;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.label = displayName;
        this.title = secondaryName;
        this.stats = data;
        this.totalSize = total;
    }

    /** This item with other stats and total. */
    public AnalysisStorageItem copy(int id, int iconRes, int color, FileStats data, long total) {
        // Uses this item as the template for the static copy, so the result differs from this item
        // only in stats and total.
        return copy(this, id, iconRes, color, data, total);
    }

    public AnalysisStorageItem(int id, int iconRes, int color, String displayName, String displayName2) {
        // Supplies a FileStats built from two zeros and a zero total, which is how every constant
        // above gets its empty stats.
        this(id, iconRes, color, displayName, displayName2, new FileStats(0, 0L), 0L);
    }

    // id, icon and color are always taken from item; only data and total are replaced
    public static AnalysisStorageItem copy(AnalysisStorageItem item, int id, int iconRes, int color, FileStats data, long total) {
        // Overwrites the incoming parameters with the template's values, e.g. copy(PICTURE, 0, 0,
        // 0, s, 500) yields PICTURE's id, icon and color with stats s and total 500.
        id = item.id;
        iconRes = item.iconRes;
        color = item.colorRes;
        String displayName = item.label;
        String displayName2 = item.title;
        // These checks run after the reassignment, so they test the template's label and title; a
        // null data argument is rejected before construction.
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(displayName2, "displayName2");
        Intrinsics.checkNotNullParameter(data, "data");
        return new AnalysisStorageItem(id, iconRes, color, displayName, displayName2, data, total);
    }

    /**
     * Compares all seven fields in declaration order and returns false at the first mismatch;
     * stats go through equals, so two copies with equal counts match only if FileStats defines
     * equality.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnalysisStorageItem) {
            AnalysisStorageItem analysisStorageItem = (AnalysisStorageItem) obj;
            if (this.id != analysisStorageItem.id) {
                z = false;
                return z;
            }
            if (this.iconRes != analysisStorageItem.iconRes) {
                z = false;
                return z;
            }
            if (this.colorRes != analysisStorageItem.colorRes) {
                z = false;
                return z;
            }
            if (!Intrinsics.areEqual(this.label, analysisStorageItem.label)) {
                z = false;
                return z;
            }
            if (!Intrinsics.areEqual(this.title, analysisStorageItem.title)) {
                z = false;
                return z;
            }
            if (!Intrinsics.areEqual(this.stats, analysisStorageItem.stats)) {
                z = false;
                return z;
            }
            if (this.totalSize != analysisStorageItem.totalSize) {
                z = false;
                return z;
            }
            return true;
        }
        z = false;
        return z;
    }

    public int hashCode() {
        // Folds the same seven fields as equals with the usual multiply-by-31 chain starting from
        // id, so equal items hash alike; totalSize is added last without a multiplier.
        return Long.hashCode(this.totalSize) + ((this.stats.hashCode() + ((((Integer.hashCode(this.id) * 31 + Integer.hashCode(this.iconRes)) * 31 + Integer.hashCode(this.colorRes)) * 31 + this.label.hashCode()) * 31 + this.title.hashCode()) * 31) * 31);
    }

    /**
     * The keys color, displayName, displayName2, data and total stand for colorRes, label, title,
     * stats and totalSize; search logs by these keys.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnalysisStorageItem(id=");
        sb.append(this.id);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", color=");
        sb.append(this.colorRes);
        sb.append(", displayName=");
        sb.append(this.label);
        sb.append(", displayName2=");
        sb.append(this.title);
        sb.append(", data=");
        sb.append(this.stats);
        sb.append(", total=");
        sb.append(this.totalSize);
        sb.append(")");
        return sb.toString();
    }
}
