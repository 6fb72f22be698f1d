package v4

import com.hncj.android.repository.db.CacheDatabase
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.network.api.service.LoginService
import z4.ApiCache

/**
 * recordDaoProvider needs a CacheDatabase, which only databaseModule binds here, so load these two
 * modules together.
 */
internal sealed class ModuleInitializer : Function1<d9.a_2, Unit> {

    data object recordDaoModule : ModuleInitializer()

    data object databaseModule : ModuleInitializer()

    data object networkModule : ModuleInitializer()

    data object serviceModule : ModuleInitializer()

    override fun invoke(
        p1: d9.a_2
    ) {
        /**
         * Every binding here is a Singleton and goes through registerDefinitions, so each is
         * queued for eager creation whenever p1.a is set.
         */
        when (this) {
            is recordDaoModule -> {
                registerDefinitions(
                    z8.b(
                        g9.a_2.e,
                        RecordDao::class,
                        DependencyProvider.recordDaoProvider,
                        z8.c.Singleton
                    ),
                    p1
                )
            }

            is databaseModule -> {
                registerDefinitions(
                    z8.b(
                        g9.a_2.e,
                        CacheDatabase::class,
                        CacheDatabaseProvider.provider,
                        z8.c.Singleton
                    ),
                    p1
                )
            }

            is networkModule -> {
                registerDefinitions(
                    z8.b(
                        g9.a_2.e,
                        ApiCache::class,
                        DependencyProvider.networkServiceProvider,
                        z8.c.Singleton
                    ),
                    p1
                )
                registerDefinitions(
                    z8.b(
                        g9.a_2.e,
                        app.paging.Mapper::class,
                        DependencyProvider.cacheServiceProvider,
                        z8.c.Singleton
                    ),
                    p1
                )
                registerDefinitions(
                    z8.b(
                        g9.a_2.e,
                        app.lambda.Converter::class,
                        DependencyProvider.mapperProvider,
                        z8.c.Singleton
                    ),
                    p1
                )
                // Only networkModule adds the four Modules entries to p1.f; leaving networkModule
                // out also leaves them out.
                p1.f.addAll(arrayOf(Modules.first, Modules.second, Modules.third, Modules.fourth))
            }

            is serviceModule -> {
                registerDefinitions(
                    z8.b(
                        g9.a_2.e,
                        LoginService::class,
                        DependencyProvider.loginServiceProvider,
                        z8.c.Singleton
                    ),
                    p1
                )
            }
        }
    }

    // Registers a singleton definition and queues it for eager creation when the module creates its instances at start
    private fun registerDefinitions(
        definition: z8.b<*>,
        p1: d9.a_2
    ) {
        // The factory is created for every definition; only the eager queue depends on p1.a.
        val factory = androidx.room.util.a_2.h(definition, p1)
        if (p1.a) {
            p1.c_3.add(factory)
        }
    }
}
