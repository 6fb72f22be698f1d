package app.paging

import androidx.fragment.app.Fragment
import com.hncj.android.repository.repo.record.RecordPagingSource

/**
 * kind 0: creates the record paging source for [target].
 * Otherwise: returns the scope of the fragment [target], linked to the scope of its host activity
 * when [flag] is set.
 */
class PagingSourceFactory(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> return RecordPagingSource(RecordPageLoader(target as RecordRepository, flag))
            else -> {
                val fragment = target as Fragment
                // The scope lookup below needs the fragment to implement this type. Any other
                // fragment fails here, before a scope is touched.
                if (fragment !is s8.a_2) {
                    throw IllegalStateException("Fragment should implement AndroidScopeComponent")
                }
                // An existing scope for the fragment is reused. A new one is created only when the
                // lookup returns null.
                val scope: h9.a_2 = com.bumptech.glide.d_2.x(fragment).e(n7.e0_2.F(fragment))
                    ?: com.bumptech.glide.d_2.o(fragment, fragment)
                if (flag) {
                    val activity = fragment.requireActivity()
                    val activityScope: h9.a_2? = com.bumptech.glide.d_2.x(activity).e(n7.e0_2.F(activity))
                    if (activityScope != null) {
                        val scopes = arrayOf(activityScope)
                        // This check runs before any link is added, so a failure leaves the
                        // scope's links unchanged.
                        if (scope.c_3) {
                            throw IllegalStateException("Can't add scope link to a root scope")
                        }
                        scope.e.addAll(scopes)
                    } else {
                        (scope.d.e as c9.b).a("Fragment '$fragment' can't be linked to parent activity scope")
                    }
                }
                return scope
            }
        }
    }
}
