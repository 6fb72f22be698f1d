package app.di

import com.hncj.android.repository.db.CacheDatabase
import com.hncj.android.repository.db.dao.RecordDao
import com.hncj.android.repository.network.api.service.LoginService
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.ApiCache

/**
 * recordDaoProvider needs a CacheDatabase, which only databaseModule binds here, so load these two
 * modules together.
 */
internal sealed class ModuleInitializer : Function1<Module, Unit> {

    data object recordDaoModule : ModuleInitializer()

    data object databaseModule : ModuleInitializer()

    data object networkModule : ModuleInitializer()

    data object serviceModule : ModuleInitializer()

    override fun invoke(
        module: Module
    ) {
        /**
         * Every binding here is a Singleton, queued for eager creation when the module is created
         * at start.
         */
        when (this) {
            is recordDaoModule -> module.bindSingle<RecordDao>(DependencyProvider.recordDaoProvider)

            is databaseModule -> module.bindSingle<CacheDatabase>(CacheDatabaseProvider.provider)

            is networkModule -> {
                module.bindSingle<ApiCache>(DependencyProvider.apiCacheProvider)
                module.bindSingle<app.paging.Mapper>(DependencyProvider.mapperProvider)
                module.bindSingle<app.contacts.ContactLoader>(DependencyProvider.contactLoaderProvider)
                // Only networkModule includes the four RepositoryModules; leaving networkModule out also
                // leaves them out.
                module.includes(RepositoryModules.network, RepositoryModules.database, RepositoryModules.recordDao, RepositoryModules.service)
            }

            is serviceModule -> module.bindSingle<LoginService>(DependencyProvider.loginServiceProvider)
        }
    }
}

// Binds T to the singleton that provider makes.
internal inline fun <reified T : Any> Module.bindSingle(noinline provider: Function2<Scope, ParametersHolder, Any>) {
    single<T> { provider(this, it) as T }
}

// Binds T to a new instance from provider on every request.
internal inline fun <reified T : Any> Module.bindFactory(noinline provider: Function2<Scope, ParametersHolder, Any>) {
    factory<T> { provider(this, it) as T }
}
