/*
 * A no-argument factory whose kind picks what it returns. Kind 0 wraps target, cast to
 * RecordRepository, with flag in a RecordPageLoader and returns a RecordPagingSource over it. Any
 * other kind returns the Koin scope of the fragment target: an existing scope with its id, or else
 * one made for its lifecycle, linked to the host activity's scope when flag is set.
 */
package app.paging

import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.scope.Scope
import com.hncj.android.repository.repo.record.RecordPagingSource
import app.ui.KoinLifecycleScopes
import org.koin.android.ext.android.getKoin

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
                // A fragment without AndroidScopeComponent fails with IllegalStateException before
                // any scope lookup.
                if (fragment !is AndroidScopeComponent) {
                    throw IllegalStateException("Fragment should implement AndroidScopeComponent")
                }
                val scope: Scope = fragment.getKoin().getScopeOrNull(fragment.getScopeId())
                    ?: KoinLifecycleScopes.createScopeForCurrentLifecycle(fragment, fragment)
                if (flag) {
                    val activity = fragment.requireActivity()
                    val activityScope: Scope? = activity.getKoin().getScopeOrNull(activity.getScopeId())
                    if (activityScope != null) {
                        val scopes = arrayOf(activityScope)
                        // Linking lets the fragment scope resolve definitions from the activity
                        // scope; a root scope cannot be linked, so that case throws.
                        if (scope.isRoot) {
                            throw IllegalStateException("Can't add scope link to a root scope")
                        }
                        scope.linkTo(*scopes)
                    } else {
                        // A missing activity scope is not an error: the fragment scope is returned
                        // unlinked after a debug log.
                        scope.logger.debug("Fragment '$fragment' can't be linked to parent activity scope")
                    }
                }
                return scope
            }
        }
    }
}
