/*
 * Declares the Room database, which holds only the record table of RecordEntity rows at schema
 * version 1 with no schema export; Room generates recordDao, the single way into that table.
 */
package com.hncj.android.repository.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.hncj.android.repository.db.dao.RecordDao;
import com.hncj.android.repository.db.entity.RecordEntity;

/** The app's Room database, "transfer" (built in app.di.CacheDatabaseProvider). */
@Database(entities = {RecordEntity.class}, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {
    public abstract RecordDao recordDao();
}
