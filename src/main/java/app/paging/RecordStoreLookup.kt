/*
 * Defers a Koin lookup until called and repeats it on every call, caching nothing.
 */
package app.paging

import com.hncj.android.repository.db.dao.RecordDao
import app.storage.RecordStorage
import org.koin.core.component.KoinComponent

/**
 * Resolves a dependency from the root scope of [component]:
 * kind 0 gives the [RecordDao], any other kind the [RecordStorage].
 */
class RecordStoreLookup(
    private val component: KoinComponent,
    private val kind: Int
) : () -> Any? {

    /**
     * Both kinds resolve with no qualifier and no parameters. Every kind other than 0 yields the
     * RecordStorage.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // get throws when the container has no definition for the class; there is no null
            // fallback.
            0 -> component.getKoin().get<Any?>(RecordDao::class, null, null)
            else -> component.getKoin().get<Any?>(RecordStorage::class, null, null)
        }
    }
}
