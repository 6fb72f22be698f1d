package app.paging

import com.hncj.android.repository.db.dao.RecordDao
import app.storage.RecordStorage

/**
 * Resolves a dependency from the root scope of [component]:
 * kind 0 gives the [RecordDao], any other kind the [RecordStorage].
 */
class DaoProviderLambda(
    private val component: x8.a_2,
    private val kind: Int
) : () -> Any? {

    /**
     * Both kinds resolve with no qualifier and no parameters. Every kind other than 0 yields the
     * RecordStorage.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (component.k().a as g9.a_2).d.a(null, RecordDao::class, null)
            else -> (component.k().a as g9.a_2).d.a(null, RecordStorage::class, null)
        }
    }
}
