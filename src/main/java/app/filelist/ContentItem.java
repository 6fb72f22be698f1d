/*
 * Wraps one FileItem as a ListItem so a file entry can sit in the same list as group headers.
 * Equality, hash and text all defer to the wrapped item.
 */
package app.filelist;

import com.hncj.android.filemanager.model.FileItem;
import kotlin.jvm.internal.Intrinsics;

public final class ContentItem implements ListItem {
    public final FileItem item;

    /**
     * A null item throws here, so item is never null and hashCode can call it without a check.
     */
    public ContentItem(FileItem fileItem) {
        Intrinsics.checkNotNullParameter(fileItem, "item");
        this.item = fileItem;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentItem)) {
            return false;
        }
        ContentItem contentItem = (ContentItem) other;
        if (!Intrinsics.areEqual(this.item, contentItem.item)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "ContentItem(item=" + this.item + ")";
    }
}
