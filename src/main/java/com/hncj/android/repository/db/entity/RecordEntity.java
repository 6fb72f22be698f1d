package com.hncj.android.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;

import app.transfer.TransferItem;

/**
 * One transferred item, kept after its transfer ended: the item itself and whether this phone sent
 * (send) or received it. Rows are equal when their ids are, so the selection sets and the list
 * diffing see a reloaded row as the same record (a record never changes once written).
 */
@Entity(tableName = "record")
@TypeConverters(RecordEntity.DataConverter.class)
public class RecordEntity {
    @PrimaryKey(autoGenerate = true)
    private final long id;
    @NonNull
    private final TransferItem data;
    private final boolean send;

    public RecordEntity(long id, @NonNull TransferItem data, boolean send) {
        this.id = id;
        this.data = data;
        this.send = send;
    }

    @Ignore
    public RecordEntity(@NonNull TransferItem data, boolean send) {
        this(0, data, send);
    }

    public long getId() {
        return id;
    }

    @NonNull
    public TransferItem getData() {
        return data;
    }

    public boolean isSend() {
        return send;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RecordEntity)) {
            return false;
        }
        // Only the id is compared, so two records not yet inserted (both with id 0) count as
        // equal.
        return id == ((RecordEntity) o).id;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps it consistent with equals.
        return Long.hashCode(id);
    }

    /** Stores the item as its JSON text. */
    public static final class DataConverter {
        /**
         * One Gson instance serves both directions of the conversion.
         */
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String toText(TransferItem item) {
            return GSON.toJson(item);
        }

        @TypeConverter
        public static TransferItem fromText(String text) {
            return GSON.fromJson(text, TransferItem.class);
        }
    }
}
