/*
 * Gets a ViewModel of the given class from the store, or creates it with a Koin factory backed by
 * the given scope and the supplied creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope

object KoinViewModels {
    fun <T : ViewModel> createViewModel(
        kclass:      KClass<T>,
        viewModelStore: ViewModelStore,
        extras:      CreationExtras,
        scope:       Scope,
    ): T {
        val cls = kclass.java
        // Non-root scopes key the ViewModel by their scope id
        val key = if (!scope.isRoot) scope.id else null
        val viewModelFactory = KoinViewModelFactory(kclass, scope, null, null)
        val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory, extras)

        // With a non-root scope, the same class gets a separate instance for each scope in one
        // store; with the root scope, the class-based default key applies and repeated calls
        // return the stored instance.
        return if (key != null) {
            viewModelProvider[key, cls]
        } else {
            viewModelProvider[cls]
        }
    }
}
