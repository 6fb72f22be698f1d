package com.hncj.android.repository.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.hncj.android.repository.db.entity.RecordEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The transfer records, newest first. Callers run these off the main thread. */
@Dao
public interface RecordDao {
    @Insert
    void insertRecordList(List<RecordEntity> records);

    /**
     * Room matches each row by its primary key, so only the entities' ids decide what is removed.
     */
    @Delete
    void deleteRecordList(List<RecordEntity> records);

    /** Every record; emits again whenever the table changes. */
    @Query("SELECT * FROM record ORDER BY id DESC")
    Flow<List<RecordEntity>> queryRecordList();

    /** One page of the sent (send = true) or received records. */
    @Query("SELECT * FROM record WHERE send = :send ORDER BY id DESC LIMIT :limit OFFSET :offset")
    List<RecordEntity> queryRecordPage(boolean send, int limit, int offset);
}
