/*
 * Holds the sort orders, paging values and selection that the MediaStore queries share, and runs
 * them against the external Files collection. query picks the path by platform level. From API 30
 * it passes limit, offset, sort columns and selection as ContentResolver query-argument Bundle
 * keys; below that it passes the selection and the text from buildOrderClause. Subclasses supply
 * the columns through getProjection and turn the cursor into their result through mapCursor.
 */
package app.media.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;


import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import sort.SortOrder;

import sort.SortDirection;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaQuery {
    public final SortOrder[] sortOrders;
    public final int limit;
    public final int offset;
    public final String selection;

    public MediaQuery(SortOrder[] sortOrders, int limit, int offset, String selection) {
        this.sortOrders = sortOrders;
        this.limit = limit;
        this.offset = offset;
        this.selection = selection;
    }

    public abstract Object mapCursor(Cursor cursor);

    public abstract String[] getProjection();

    /**
     * Both API branches return the same external Files collection URI.
     */
    public static Uri getContentUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            Intrinsics.checkNotNull(contentUri);
            return contentUri;
        }
        Uri contentUri2 = MediaStore.Files.getContentUri("external");
        Intrinsics.checkNotNull(contentUri2);
        return contentUri2;

    }

    /**
     * Returns null when there are no sort orders. Otherwise it joins every order with ", ", each
     * formatted by ItemFormatter.itemToString; the -1 limit means no truncation, so the "..."
     * marker is never added.
     */
    public String buildOrderClause() {
        SortOrder[] sortOrders = this.sortOrders;
        if (sortOrders == null || sortOrders.length == 0) {
            return null;
        }
        return ArraysKt.joinToString(sortOrders, ", ", "", "", -1, "...", (Function1) ItemFormatter.itemToString);
    }

    public final Object query(Context context) {
        Cursor cursor;
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= 30) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = getContentUri();
            String[] projection = getProjection();
            Bundle bundle = new Bundle();
            int limit = this.limit;
            // Only positive values are sent, so 0 or -1 leave the provider's defaults in place.
            if (limit > 0) {
                bundle.putInt("android:query-arg-limit", limit);
            }
            int offset = this.offset;
            if (offset > 0) {
                bundle.putInt("android:query-arg-offset", offset);
            }
            SortOrder[] sortOrders = this.sortOrders;
            if (sortOrders != null && sortOrders.length != 0) {
                ArrayList arrayList = new ArrayList(sortOrders.length);
                // Only the column name of each order is taken here.
                for (SortOrder sortOrder : sortOrders) {
                    arrayList.add(sortOrder.column.columnName);
                }
                bundle.putStringArray("android:query-arg-sort-columns", (String[]) arrayList.toArray(new String[0]));
                // The Bundle has a single direction key, so the first order's direction applies to
                // all sort columns.
                SortOrder orNull = sortOrders.length == 0 ? null : sortOrders[0];
                SortDirection direction = orNull != null ? orNull.direction : null;
                if (direction == SortDirection.ASC) {
                    bundle.putInt("android:query-arg-sort-direction", ContentResolver.QUERY_SORT_DIRECTION_ASCENDING);
                } else if (direction == SortDirection.DESC) {
                    bundle.putInt("android:query-arg-sort-direction", ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                }
            }
            bundle.putString("android:query-arg-sql-selection", this.selection);
            cursor = contentResolver.query(contentUri, projection, bundle, null);

        } else {
            // Below API 30, limit and offset reach the provider only if a subclass's
            // buildOrderClause puts them into the sort order text.
            cursor = context.getContentResolver().query(getContentUri(), getProjection(), this.selection, null, buildOrderClause());
        }
        // A null cursor yields null without calling mapCursor; otherwise mapCursor owns the
        // cursor, and MediaFileQuery and MediaFolderQuery close it there.
        if (cursor != null) {
            return mapCursor(cursor);
        }
        return null;
    }
}
