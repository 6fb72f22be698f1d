package app.filelist;

import com.zalvenor.kreplacement.R;
import stats.FileStats;

/**
 * Display entry for one storage category: view id, icon, color, two labels, FileStats and a long
 * total. equals, hashCode and toString all cover the same seven fields.
 */
public final class AnalysisStorageItem {
    /**
     * The six constants go through the five-argument constructor, so each starts with FileStats(0,
     * 0L) and a total of 0; filled-in values come from copy.
     */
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

    public final int itemId;
    public final int iconRes;
    public final int colorRes;
    public final String displayName;
    public final String secondaryName;
    public final FileStats data;
    public final long total;
    /** The same values under the names the adapter, UpdateAnalysisUi and the collectors read. */
    public final int id;
    public final FileStats stats;
    public final long totalSize;
    public final String title;
    public final String label;

    public AnalysisStorageItem(int itemId, int iconRes, int colorRes, String displayName, String secondaryName, FileStats data, long total) {
        com.bumptech.glide.c.q(data, "data");
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.displayName = displayName;
        this.secondaryName = secondaryName;
        this.data = data;
        this.total = total;
        this.id = itemId;
        this.stats = data;
        this.totalSize = total;
        this.title = secondaryName;
        this.label = displayName;
    }

    /** This item with other stats and total, as Kotlin calls copy. */
    public AnalysisStorageItem copy(int id, int iconRes, int color, FileStats data, long total) {
        return copy(this, id, iconRes, color, data, total);
    }

    /**
     * Defaults data to FileStats(0, 0L) and total to 0.
     */
    public AnalysisStorageItem(int id, int iconRes, int color, String displayName, String displayName2) {
        this(id, iconRes, color, displayName, displayName2, new FileStats(0, 0L), 0L);
    }

    // id, icon and color are always taken from item; only data and total are replaced
    public static AnalysisStorageItem copy(AnalysisStorageItem item, int id, int iconRes, int color, FileStats data, long total) {
        // Both labels come from item as well, since copy takes no label parameters; values passed
        // for id, iconRes and color are overwritten here before use.
        id = item.itemId;
        iconRes = item.iconRes;
        color = item.colorRes;
        String displayName = item.displayName;
        String displayName2 = item.secondaryName;
        com.bumptech.glide.c.q(displayName, "displayName");
        com.bumptech.glide.c.q(displayName2, "displayName2");
        com.bumptech.glide.c.q(data, "data");
        return new AnalysisStorageItem(id, iconRes, color, displayName, displayName2, data, total);
    }

    /**
     * Compares all seven fields in declaration order and returns at the first difference. An item
     * from copy with new data or total is therefore not equal to the constant it was made from.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnalysisStorageItem) {
            AnalysisStorageItem analysisStorageItem = (AnalysisStorageItem) obj;
            if (this.itemId != analysisStorageItem.itemId) {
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
            if (!com.bumptech.glide.c.f(this.displayName, analysisStorageItem.displayName)) {
                z = false;
                return z;
            }
            if (!com.bumptech.glide.c.f(this.secondaryName, analysisStorageItem.secondaryName)) {
                z = false;
                return z;
            }
            if (!com.bumptech.glide.c.f(this.data, analysisStorageItem.data)) {
                z = false;
                return z;
            }
            if (this.total != analysisStorageItem.total) {
                z = false;
                return z;
            }
            return true;
        }
        z = false;
        return z;
    }

    public int hashCode() {
        // Combines the same seven fields that equals compares, so equal items always hash equal.
        return Long.hashCode(this.total) + ((this.data.hashCode() + ((((Integer.hashCode(this.itemId) * 31 + Integer.hashCode(this.iconRes)) * 31 + Integer.hashCode(this.colorRes)) * 31 + this.displayName.hashCode()) * 31 + this.secondaryName.hashCode()) * 31) * 31);
    }

    /**
     * The keys id, color and displayName2 stand for itemId, colorRes and secondaryName; search
     * logs by these keys.
     */
    public String toString() {
        StringBuilder sb4 = new StringBuilder();
        sb4.append("AnalysisStorageItem(id=");
        sb4.append(this.itemId);
        sb4.append(", iconRes=");
        sb4.append(this.iconRes);
        sb4.append(", color=");
        sb4.append(this.colorRes);
        sb4.append(", displayName=");
        sb4.append(this.displayName);
        sb4.append(", displayName2=");
        sb4.append(this.secondaryName);
        sb4.append(", data=");
        sb4.append(this.data);
        sb4.append(", total=");
        sb4.append(this.total);
        sb4.append(")");
        return sb4.toString();
    }
}
