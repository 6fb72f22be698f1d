/*
 * Lists or totals files from the device's external MediaStore Files collection, depending on the
 * mode chosen by the constructor. The public mode field steers getProjection, mapCursor and
 * buildOrderClause together, so all three must see the same value during one query. Mode 0 turns
 * each complete row into a FileItem and returns the list. Any other mode sums the _size column and
 * returns a FileStats with the row count and total bytes. Both branches close the cursor they
 * receive, whether mapping succeeds or throws.
 */
package app.media.query;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.hncj.android.filemanager.model.FileItem;

import java.util.ArrayList;

import stats.FileStats;

import sort.SortOrder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileQuery extends MediaQuery {

    /**
     * A negative limit or offset means no paging: buildOrderClause and query then add no limit or
     * offset.
     */
    public MediaFileQuery(SortOrder[] sortOrders, int limit, int offset, String selection) {
        super(sortOrders, limit, offset, selection);
        // Listing mode, which pairs with the seven-column projection and the paged order clause.
        this.mode = 0;
    }

    public MediaFileQuery(SortOrder[] sortOrders, String selection) {
        // Delegates with -1 for both limit and offset, so results are unpaged and listed in mode
        // 0.
        this(sortOrders, -1, -1, selection);
    }

    public MediaFileQuery(String selection) {
        // No sort orders and no paging; mode 1 makes mapCursor return a FileStats instead of a
        // list.
        super(null, -1, -1, selection);
        this.mode = 1;
    }

    @Override
    public final Object mapCursor(Cursor cursor) {
        switch (mode){
            case 0 -> {
                ArrayList files = new ArrayList();
                try {
                    // getColumnIndexOrThrow throws if the projection lacks a column; the catch
                    // below then closes the cursor and rethrows.
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    int dateColumn = cursor.getColumnIndexOrThrow("date_modified");
                    int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
                    int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                    int durationColumn = cursor.getColumnIndexOrThrow("duration");
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // Rows missing path, display name, modification date or MIME type are
                        // dropped without error, while a missing size or duration defaults to 0.
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        if (path != null) {
                            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                            if (name != null) {
                                Long dateValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                                if (dateValue != null) {
                                    long dateModified = dateValue.longValue();
                                    String mimeType = cursor.isNull(mimeColumn) ? null : cursor.getString(mimeColumn);
                                    if (mimeType != null) {
                                        Long sizeValue = cursor.isNull(sizeColumn) ? null : Long.valueOf(cursor.getLong(sizeColumn));
                                        long size = sizeValue != null ? sizeValue.longValue() : 0L;
                                        Long durationValue = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                                        long duration = durationValue != null ? durationValue.longValue() : 0L;
                                        // The item URI appends the row id to the external Files
                                        // collection URI, so id 42 gives that collection URI
                                        // ending in /42.
                                        Uri uri = ContentUris.appendId(MediaStore.Files.getContentUri("external").buildUpon(), id).build();
                                        Intrinsics.checkNotNull(uri);
                                        files.add(new FileItem(id, path, "", name, dateModified, mimeType, uri, duration, size, false, 0));
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Rethrows the original throwable; the finally block first closes the cursor
                    // with that throwable.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                // On normal exit the cursor is closed with no cause before the list is returned.
                CloseableKt.closeFinally(cursor, null);
                return files;
            }

            default -> {
                FileStats fileStats;
                try {
                    int columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                    long totalSize = 0;
                    while (cursor.moveToNext()) {
                        // A null size adds 0 but its row still counts, e.g. sizes 100, null and 50
                        // give count 3 and totalSize 150.
                        Long size = cursor.isNull(columnIndexSize) ? null : cursor.getLong(columnIndexSize);
                        totalSize += (size != null ? size.longValue() : 0);
                    }
                    // getCount reports every row in the cursor, even after the loop has moved past
                    // them all.
                    int count = cursor.getCount();
                    fileStats = new FileStats(count, totalSize);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                return fileStats;
            }
        }
    }

    // 0 lists the matching files, any other value only sums up their count and size.
    public int mode;

    @Override
    public final String[] getProjection() {
        switch (mode){
            case 0 -> {
                // These are exactly the columns the mode 0 mapCursor branch looks up; removing one
                // makes getColumnIndexOrThrow throw there.
                return new String[]{
                        "_id",
                        MediaStore.MediaColumns.DATA,
                        "_display_name",
                        "date_modified",
                        "mime_type",
                        "_size",
                        "duration"
                };
            }

            default -> {
                // Only the size is needed for totals, since the row count comes from the cursor
                // itself.
                return new String[]{"_size"};
            }
        }

    }

    @Override
    public final String buildOrderClause() {
        switch (mode){
            case 0 -> {
                String clause = super.buildOrderClause();
                int limit = this.limit;
                int offset = this.offset;
                String pagination;
                // Paging is added only when both values are non-negative, e.g. limit 20 and offset
                // 40 give " limit 20 offset 40"; a -1 in either leaves it out.
                if (limit < 0 || offset < 0) {
                    pagination = null;
                } else {
                    pagination = " limit " + limit + " offset " + offset;
                }
                // With neither sort orders nor paging the caller gets null; with paging but no
                // sort orders the result is just the pagination text, leading space included.
                if (clause == null && pagination == null) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                if (clause != null && clause.length() != 0) {
                    sb.append(clause);
                }
                if (pagination != null && pagination.length() != 0) {
                    sb.append(pagination);
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                return sb2;
            }

            default -> {
                // With the stats constructor sortOrders is null, so this yields null.
                return super.buildOrderClause();
            }
        }

    }

}
