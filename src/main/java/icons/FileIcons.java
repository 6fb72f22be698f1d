/*
 * Picks a drawable for a file row. An APK gets the APK icon first. Otherwise the mimeIconMap entry
 * for the mime type is used, and the default file icon when the map has no entry.
 */
package icons;

import com.hncj.android.filemanager.model.FileItem;
import com.zalvenor.kreplacement.R;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;

/** The type icon of a file row: an APK's, else the one of its mime type in the file lists' table, else the plain file's. */
public final class FileIcons {
    private FileIcons() {
    }

    public static int iconOf(FileItem item) {
        if (item.isApk()) {
            return R.drawable.icon_apk;
        }
        Object icon = BaseFileItemAdapter.mimeIconMap.get(item.mimeType);
        // The map's values are read as Object and cast, so a non-Integer value would throw.
        return icon != null ? (Integer) icon : R.drawable.icon_file_defaut;
    }
}
