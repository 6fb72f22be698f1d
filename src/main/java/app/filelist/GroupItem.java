/*
 * Header row in a list of ListItems, holding only a title. Two headers are equal exactly when
 * their titles are equal, and hash and text follow the title.
 */
package app.filelist;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem implements ListItem {
    public final String title;

    /**
     * A null title is rejected here, which lets hashCode use title without a check.
     */
    public GroupItem(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupItem)) {
            return false;
        }
        GroupItem groupItem = (GroupItem) other;
        if (!Intrinsics.areEqual(this.title, groupItem.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        return "GroupItem(title=" + this.title + ')';
    }
}
