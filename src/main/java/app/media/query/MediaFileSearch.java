// Media-store files of a selection that a clause writes.
package app.media.query;

import android.content.Context;

import com.hncj.android.filemanager.model.FileItem;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import sort.SortOrder;

public final class MediaFileSearch {
    private MediaFileSearch() {
    }

    @SuppressWarnings("unchecked")
    public static List<FileItem> find(Context context, SortOrder[] sortOrders, Function1<? super StringBuilder, ?> clause) {
        StringBuilder selection = new StringBuilder();
        // The clause writes the selection into the empty builder; its return value is ignored.
        clause.invoke(selection);
        Object files = new MediaFileQuery(sortOrders, selection.toString()).query(context);
        // A null result becomes an immutable empty list; otherwise the unchecked cast means a
        // wrong element type surfaces only when items are read.
        return files != null ? (List<FileItem>) files : Collections.emptyList();
    }
}
