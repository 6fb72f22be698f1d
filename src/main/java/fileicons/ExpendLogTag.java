package fileicons;

import com.hncj.android.filemanager.model.FileItem;

import icons.FileIcons;

/** The icon a document row of the media picker shows: the file lists' type icon. */
public final class ExpendLogTag {
    private ExpendLogTag() {
    }

    public static Integer iconRes(FileItem fileItem) {
        return FileIcons.iconOf(fileItem);
    }
}
