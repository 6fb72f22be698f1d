package app.media.query;

import kotlin.collections.CollectionsKt;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import compat.QueryCompat;

import com.hncj.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;


import entity.ExpendNodeEntry;

import kotlin.io.CloseableKt;

/**
 * Builds one entry per bucket display name. The first usable row of a bucket supplies its
 * representative FileItem, and a second query per bucket supplies its file count and total size.
 */
public final class MediaFolderQuery extends MediaQuery {

    public final Context context;

    /**
     * No sort and no paging. The context is kept for the per-bucket queries in queryFilesIn.
     */
    public MediaFolderQuery(Context context, String selection) {
        super(null, -1, -1, selection);
        this.context = context;
    }

    @Override
    public final Object mapCursor(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        // Keyed by bucket display name, so buckets with different ids but the same name merge into
        // the first one seen. Insertion order holds only until the final sort.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("_data");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("date_modified");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("mime_type");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("_size");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("bucket_id");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("bucket_display_name");
            while (cursor.moveToNext()) {
                long j = cursor.getLong(columnIndexOrThrow);
                Integer valueOf = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                // Rows with a null bucket id are skipped.
                if (valueOf != null) {
                    int intValue = valueOf.intValue();
                    String string = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                    // One entry per bucket; hidden buckets are skipped.
                    if (string != null && !linkedHashMap.containsKey(string) && !StringsKt.startsWith(string, ".", false)) {
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        // The bucket is not yet in the map, so a later row of the same bucket can
                        // still supply its entry.
                        if (string2 == null) {
                            continue;
                        }
                        String string3 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        if (string3 == null) {
                            continue;
                        }
                        Long valueOf2 = cursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow4));
                        if (valueOf2 != null) {
                            long longValue = valueOf2.longValue();
                            String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                            if (string4 == null) {
                                continue;
                            }
                            Long valueOf3 = cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6));
                            long longValue2 = valueOf3 != null ? valueOf3.longValue() : 0L;
                            Long valueOf4 = cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7));
                            long longValue3 = valueOf4 != null ? valueOf4.longValue() : 0L;
                            Uri withAppendedId = ContentUris.withAppendedId(MediaQuery.getContentUri(), j);
                            com.bumptech.glide.c.p(withAppendedId, "withAppendedId(...)");
                            // Count and total size of the files in this bucket.
                            long j2 = 0L;
                            int count = 0;
                            Cursor query = null;
                            // A failing per-bucket query is printed and leaves count and size at
                            // 0; the entry is still added. The cursor is closed on every path.
                            try {
                                query = queryFilesIn(string);
                                if (query != null) {
                                    // Counts every row, including those with a null size.
                                    count = query.getCount();
                                    int columnIndexOrThrow10 = query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                                    while (query.moveToNext()) {
                                        Long valueOf5 = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                                        j2 += valueOf5 != null ? valueOf5.longValue() : 0L;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (query != null) {
                                    query.close();
                                }
                            }
                            linkedHashMap.put(string, new ExpendNodeEntry(intValue, string, j2, count, new FileItem(j, string2, "", string3, longValue, string4, withAppendedId, longValue3, longValue2, false, 0)));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        // Values are copied only after the main cursor has been handed to c.t, then sorted with
        // i_2(1).
        arrayList.addAll(linkedHashMap.values());
        return CollectionsKt.sortedWith(arrayList, new FolderNameComparator());
    }

    @Override
    public final String[] getProjection() {
        return new String[]{
                "_id",
                MediaStore.MediaColumns.DATA,
                "_display_name",
                "date_modified",
                "mime_type",
                "_size",
                "duration",
                "bucket_id",
                "bucket_display_name"
        };
    }

    /**
     * Reads only sizes for one bucket name, ANDed with this query's own selection when that
     * selection is not blank, so per-bucket totals follow the same filter. May return null.
     */
    public final Cursor queryFilesIn(String str) {
        String[] strArr = {"_size"};
        StringBuilder sb = new StringBuilder();
        new SelectionClause(str.replace("'", "''"), 0).invoke(sb);
        String selection = this.selection;
        if (!StringsKt.isBlank(selection)) {
            // " AND " is written only when the bucket clause produced text.
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            new SelectionClause(selection, 1).invoke(sb);
        }
        String sb2 = sb.toString();
        com.bumptech.glide.c.p(sb2, "toString(...)");
        Cursor cursor;
        // From API 30 the selection goes in the query-arguments bundle; earlier it is passed as
        // the plain selection argument.
        if (Build.VERSION.SDK_INT >= 30) {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri contentUri = MediaQuery.getContentUri();
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sql-selection", sb2);
            cursor = QueryCompat.query(contentResolver, contentUri, strArr, bundle);
        } else {
            cursor = this.context.getContentResolver().query(MediaQuery.getContentUri(), strArr, sb2, null, null);
        }
        return cursor;
    }
}
