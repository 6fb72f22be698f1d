/*
 * Builds the Room CacheDatabase from the scope's Context; the single shared provider instance is
 * the factory function handed to the Koin binding.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.hncj.android.repository.db.CacheDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CacheDatabaseProvider private constructor() : Function2<Scope, ParametersHolder, Any> {
    companion object {
        val provider: CacheDatabaseProvider = CacheDatabaseProvider()
    }

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // When no migration path exists, Room drops and recreates the "transfer" database, so its
        // cached rows are lost.
        return Room.databaseBuilder(
            scope.get<Context>(),
            CacheDatabase::class.java,
            "transfer"
        ).fallbackToDestructiveMigration()
            .build()
    }
}
