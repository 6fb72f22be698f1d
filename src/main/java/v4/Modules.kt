package v4

import app.paging.RecordRepository
import app.storage.RecordStorage
import org.koin.dsl.module

/**
 * The v4 bodies as modules. networkModule includes the other four, so [all] is the one to load; it
 * also binds the record storage and repository over the RecordDao.
 */
object Modules {
    val first = module(moduleDeclaration = NetworkModule.provider)
    val second = module(moduleDeclaration = ModuleInitializer.databaseModule)
    val third = module(moduleDeclaration = ModuleInitializer.recordDaoModule)
    val fourth = module(moduleDeclaration = ModuleInitializer.serviceModule)
    val all = module {
        includes(module(moduleDeclaration = ModuleInitializer.networkModule))
        single { RecordStorage(get()) }
        single { RecordRepository(get()) }
    }
}
