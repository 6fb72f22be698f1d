package app.filelist;

/** A row of a file list: a group title (GroupItem) or a file (ContentItem). */
public interface ListItem {
}
