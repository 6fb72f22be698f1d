/*
 * Value object for one file category in the file manager. It holds an id, a non-null title, three
 * optional item lists, a total and a size. equals, hashCode and toString all cover the same seven
 * fields, so two items with equal lists compare equal.
 */
package app.filemanager;

import applist.AppInfo;
import com.hncj.android.filemanager.model.FileItem;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FileTypeItem {
  public final int id;
  public final String title;
  /**
   * The three lists are mutable and not final. Replacing or changing one after the item is stored
   * in a hash-based collection changes its hash code, and lookups can then miss it.
   */
  public List<AppInfo> apkList;

  public List<FileItem> fileList;

  /**
   * Raw List, filled from the constructor's List<Object>. The element type is not enforced.
   */
  public List contactList;

  public final int total;
  public final long size;

  public FileTypeItem(final int id, final String title, final List<AppInfo> apkList, final List<FileItem> fileList,
      final List<Object> contactList, final int total, final long size) {
    // Only the title is null-checked. Any of the lists may be null, and equals and hashCode treat
    // null as a valid value.
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.title = title;
    this.apkList = apkList;
    this.fileList = fileList;
    this.contactList = contactList;
    this.total = total;
    this.size = size;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof FileTypeItem)) {
      return false;
    } else {
      FileTypeItem other = (FileTypeItem)o;
      if (this.id != other.id) {
        return false;
      } else if (!Intrinsics.areEqual(this.title, other.title)) {
        return false;
      } else if (!Intrinsics.areEqual(this.apkList, other.apkList)) {
        return false;
      } else if (!Intrinsics.areEqual(this.fileList, other.fileList)) {
        return false;
      } else if (!Intrinsics.areEqual(this.contactList, other.contactList)) {
        return false;
      } else if (this.total != other.total) {
        return false;
      } else {
        return this.size == other.size;
      }
    }
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(this.id) * 31;
    result = (result + this.title.hashCode()) * 31;
    List list = this.apkList;
    result = (result + (list == null ? 0 : list.hashCode())) * 31;
    list = this.fileList;
    result = (result + (list == null ? 0 : list.hashCode())) * 31;
    list = this.contactList;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    result = (result + Integer.hashCode(this.total)) * 31;
    return Long.hashCode(this.size) + result;
  }

  @Override
  public final String toString() {
    // Prints each list through its own toString, so large lists make this string long.
    return "FileTypeItem(id=" + this.id + ", title=" + this.title + ", apkList=" + this.apkList + ", fileList=" + this.fileList + ", contactList="
        + this.contactList + ", total=" + this.total + ", size=" + this.size + ")";
  }
}
