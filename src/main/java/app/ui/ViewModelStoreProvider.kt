/*
 * Depending on the action code, returns either the activity's ViewModelStore or a Koin scope tied
 * to the activity. With action 2, the scope lives in a ScopeHandlerViewModel and is created the
 * first time it is needed. The store for that view model comes from a nested provider with action
 * 4. With action 3, an existing scope is found by the activity's scope id, or a new one is created
 * for the current lifecycle.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
    private val action: Int,
) : () -> Any? {
    // 2 and 3 resolve a Koin scope; every other value returns the activity's ViewModelStore
    override fun invoke(): Any? = when (action) {
        2 -> getScope()
        3 -> getScope()
        else -> viewModelStore()
    }

    private fun viewModelStore(): ViewModelStore = activity.viewModelStore

    @Suppress("UNCHECKED_CAST")
    private fun getScope(): Scope {
        // check throws IllegalStateException for an activity that is not an AndroidScopeComponent,
        // before any scope is looked up.
        check(activity is AndroidScopeComponent) { "Activity should implement AndroidScopeComponent" }

        return if (action == 2) {
            // Scope kept in a ScopeHandlerViewModel so it outlives configuration changes
            val factoryProducer = DefaultViewModelFactoryProvider(activity)
            // Action 4 makes the nested provider return the plain ViewModelStore, which the cast
            // depends on; action 2 or 3 there would return a Scope.
            val vm = ViewModelLazy(
                ScopeHandlerViewModel::class,
                ViewModelStoreProvider(activity, 4) as () -> ViewModelStore,
                factoryProducer,
                CreationExtrasProvider(activity, 2),
            ).value
            // A scope is created only when the view model holds none, and it is then stored on the
            // view model, so later calls reuse the same scope.
            vm.scope ?: activity.getKoin().createScope(
                activity.getScopeId(),
                TypeQualifier(activity::class),
                null,
            ).also { vm.scope = it }
        } else {
            // Retrieve current Activity scope
            activity.getKoin().getScopeOrNull(activity.getScopeId())
                ?: activity.createScopeForCurrentLifecycle(activity)
        }
    }
}

// Koin 3.5.6 keeps createScopeForCurrentLifecycle internal; KoinLifecycleScopes reaches it from Java.
private fun ComponentActivity.createScopeForCurrentLifecycle(owner: androidx.lifecycle.LifecycleOwner): Scope =
    KoinLifecycleScopes.createScopeForCurrentLifecycle(this, owner)
