/*
 * Builds Koin modules from declaration functions kept in NetworkModule and ModuleInitializer. In
 * all, RecordStorage and RecordRepository are singles whose get() arguments Koin resolves by type
 * at first use, so those definitions must come from the included module.
 */
package app.di

import app.paging.RecordRepository
import app.storage.RecordStorage
import org.koin.dsl.module

/**
 * The repository bindings as modules. networkModule includes the other four, so [all] is the one to load; it
 * also binds the record storage and repository over the RecordDao.
 */
object RepositoryModules {
    val network = module(moduleDeclaration = NetworkModule.provider)
    val database = module(moduleDeclaration = ModuleInitializer.databaseModule)
    val recordDao = module(moduleDeclaration = ModuleInitializer.recordDaoModule)
    val service = module(moduleDeclaration = ModuleInitializer.serviceModule)
    val all = module {
        includes(module(moduleDeclaration = ModuleInitializer.networkModule))
        single { RecordStorage(get()) }
        single { RecordRepository(get()) }
    }
}
