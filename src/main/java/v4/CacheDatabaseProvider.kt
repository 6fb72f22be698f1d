package v4

import android.content.Context
import androidx.room.Room
import com.hncj.android.repository.db.CacheDatabase

internal class CacheDatabaseProvider private constructor() : Function2<h9.a_2, e9.a_2, Any> {
    companion object {
        val provider: CacheDatabaseProvider = CacheDatabaseProvider()
    }

    override fun invoke(
        p1: h9.a_2,
        p2: e9.a_2
    ): Any {
        // On a schema version change with no matching migration, Room drops and recreates the
        // "transfer" database. Cached records are lost rather than the app failing.
        return Room.databaseBuilder(
            p1.a(null, Context::class, null) as Context,
            CacheDatabase::class.java,
            "transfer"
        ).fallbackToDestructiveMigration()
            .build()
    }
}
