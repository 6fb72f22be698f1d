/*
 * Builds one entry per media folder (MediaStore bucket) from the external Files collection, each
 * holding a sample file, the folder's file count and its total size. mapCursor walks the main
 * cursor and keys folders by bucket display name in first-seen order. For each newly seen folder
 * it runs a second query through queryFilesIn to count that folder's files and sum their sizes
 * under the same base selection. The main cursor is closed before the collected entries are sorted
 * with FolderNameComparator and returned.
 */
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


import com.hncj.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;


import entity.ExpendNodeEntry;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFolderQuery extends MediaQuery {

    /**
     * Supplies the ContentResolver for the per-folder queries in queryFilesIn.
     */
    public final Context context;

    public MediaFolderQuery(Context context, String selection) {
        // There are no sort orders and no paging, so the main query returns rows in the provider's
        // own order and the first qualifying row of each bucket becomes its sample file.
        super(null, -1, -1, selection);
        this.context = context;
    }

    @Override
    public final Object mapCursor(Cursor cursor) {
        ArrayList entries = new ArrayList();
        // Keyed by bucket display name rather than bucket_id, so two buckets sharing a name end up
        // as one entry; LinkedHashMap keeps first-seen order until the final sort.
        LinkedHashMap buckets = new LinkedHashMap();
        try {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int pathColumn = cursor.getColumnIndexOrThrow("_data");
            int dateColumn = cursor.getColumnIndexOrThrow("date_modified");
            int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
            int sizeColumn = cursor.getColumnIndexOrThrow("_size");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
            int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                // Rows without a bucket_id are ignored entirely.
                Integer bucketIdValue = cursor.isNull(bucketIdColumn) ? null : Integer.valueOf(cursor.getInt(bucketIdColumn));
                if (bucketIdValue != null) {
                    int bucketId = bucketIdValue.intValue();
                    String bucketName = cursor.isNull(bucketNameColumn) ? null : cursor.getString(bucketNameColumn);
                    // One entry per bucket; hidden buckets are skipped.
                    if (bucketName != null && !buckets.containsKey(bucketName) && !StringsKt.startsWith(bucketName, ".", false)) {
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        // continue skips the row before the bucket is stored, so a later row of
                        // the same bucket can still become its sample file; a null date has the
                        // same effect by falling through.
                        if (path == null) {
                            continue;
                        }
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        if (name == null) {
                            continue;
                        }
                        Long dateValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                        if (dateValue != null) {
                            long dateModified = dateValue.longValue();
                            String mimeType = cursor.isNull(mimeColumn) ? null : cursor.getString(mimeColumn);
                            if (mimeType == null) {
                                continue;
                            }
                            Long sizeValue = cursor.isNull(sizeColumn) ? null : Long.valueOf(cursor.getLong(sizeColumn));
                            long size = sizeValue != null ? sizeValue.longValue() : 0L;
                            Long durationValue = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                            long duration = durationValue != null ? durationValue.longValue() : 0L;
                            // Built from the shared base collection URI plus the row id, giving
                            // the sample file's own URI.
                            Uri uri = ContentUris.withAppendedId(MediaQuery.getContentUri(), id);
                            Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
                            // Count and total size of the files in this bucket.
                            long totalSize = 0L;
                            int count = 0;
                            Cursor bucketCursor = null;
                            try {
                                // This is one extra query per new bucket, so 30 folders mean 30
                                // more provider queries.
                                bucketCursor = queryFilesIn(bucketName);
                                if (bucketCursor != null) {
                                    // count is read before the size loop, so if reading sizes
                                    // fails the entry keeps the full count but only the sizes
                                    // summed so far.
                                    count = bucketCursor.getCount();
                                    int fileSizeColumn = bucketCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                                    while (bucketCursor.moveToNext()) {
                                        Long fileSize = bucketCursor.isNull(fileSizeColumn) ? null : Long.valueOf(bucketCursor.getLong(fileSizeColumn));
                                        totalSize += fileSize != null ? fileSize.longValue() : 0L;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The per-folder cursor is closed here in every case, separately
                                // from the main cursor.
                                if (bucketCursor != null) {
                                    bucketCursor.close();
                                }
                            }
                            // Storing the name also marks the bucket as seen, so the containsKey
                            // check skips its later rows.
                            buckets.put(bucketName, new ExpendNodeEntry(bucketId, bucketName, totalSize, count, new FileItem(id, path, "", name, dateModified, mimeType, uri, duration, size, false, 0)));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Any failure while reading the main cursor closes it with that cause and
                // rethrows, so no partial list is returned.
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        // Values are copied only after the main cursor has been closed, then sorted by folder name.
        entries.addAll(buckets.values());
        return CollectionsKt.sortedWith(entries, new FolderNameComparator());
    }

    @Override
    public final String[] getProjection() {
        // bucket_id and bucket_display_name drive the grouping; the other seven are the columns
        // read for the sample file.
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
     * Opens a cursor over the _size column of files whose folder matches the given bucket name,
     * combined with this query's own selection when that is not blank; the caller must close it.
     * Single quotes are doubled before the name enters the clause, e.g. Kid's becomes Kid''s, so a
     * quote cannot end the SQL string early.
     */
    public final Cursor queryFilesIn(String str) {
        String[] strArr = {"_size"};
        StringBuilder sb = new StringBuilder();
        new SelectionClause(str.replace("'", "''"), 0).invoke(sb);
        String selection = this.selection;
        // A blank selection adds nothing, leaving only the folder condition.
        if (!StringsKt.isBlank(selection)) {
            // The AND joiner goes in only if the folder condition wrote something.
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            new SelectionClause(selection, 1).invoke(sb);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        Cursor cursor;
        // From API 30 the selection travels in a query Bundle, and earlier versions pass it as the
        // plain selection argument; neither path passes a sort order or selection arguments.
        if (Build.VERSION.SDK_INT >= 30) {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri contentUri = MediaQuery.getContentUri();
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sql-selection", sb2);
            cursor = contentResolver.query(contentUri, strArr, bundle, null);
        } else {
            cursor = this.context.getContentResolver().query(MediaQuery.getContentUri(), strArr, sb2, null, null);
        }
        return cursor;
    }
}
