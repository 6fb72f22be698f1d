/*
 * Resolves a dependency from Koin by index: each index maps to one class, and the instance comes
 * from the given component's Koin container.
 */
package app.transfer

import app.cache.ApiCache
import repository.ExpendRepository
import app.contacts.ContactLoader
import app.network.error.ErrorMapper
import app.wifi.WifiP2pController
import com.google.gson.Gson
import com.hncj.android.repository.network.api.service.LoginService
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass
import org.koin.core.component.KoinComponent

class ServiceProvider(
    private val scope: KoinComponent,
    private val index: Int,
) : () -> Any? {
    /**
     * Several indices resolve the same type, for example 0, 2 and 4 all give TransferManager.
     * Indices 20, 22 and 25, and any index above 27 or below 0, have no branch and fall through to
     * ErrorMapper.
     */
    override fun invoke(): Any? = when (index) {
        0 -> resolve(TransferManager::class)
        1 -> resolve(WifiP2pController::class)
        2 -> resolve(TransferManager::class)
        3 -> resolve(WifiP2pController::class)
        4 -> resolve(TransferManager::class)
        5 -> resolve(WifiP2pController::class)
        6 -> resolve(TransferManager::class)
        7 -> resolve(WifiP2pController::class)
        8 -> resolve(TransferManager::class)
        9 -> resolve(TransferManager::class)
        10 -> resolve(ContactLoader::class)
        11 -> resolve(WifiP2pController::class)
        12 -> resolve(WifiP2pController::class)
        13 -> resolve(TransferManager::class)
        14 -> resolve(WifiP2pController::class)
        15 -> resolve(TransferManager::class)
        16 -> resolve(WifiP2pController::class)
        17 -> resolve(TransferManager::class)
        18 -> resolve(Gson::class)
        19 -> resolve(ExpendRepository::class)
        21 -> resolve(ContactLoader::class)
        23 -> resolve(ApiCache::class)
        24 -> resolve(Gson::class)
        26 -> resolve(CoroutineScope::class)
        27 -> resolve(LoginService::class)
        else -> resolve(ErrorMapper::class)
    }

    // Looks the requested type up in the component's root scope.
    private fun resolve(clazz: KClass<*>): Any? =
        scope.getKoin().get<Any?>(clazz, null, null)
}
