/*
 * A Koin parameters holder that starts with a copy of the values from paramsFactory's holder, or
 * none when paramsFactory is null. It answers SavedStateHandle requests from the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/** Parameters holder that builds a [SavedStateHandle] from the creation extras on request. */
class SavedStateParametersHolder(
    paramsFactory: (() -> ParametersHolder)?,
    val extras: CreationExtras
) : ParametersHolder(
    paramsFactory?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {
    @Suppress("UNCHECKED_CAST")
    override fun <T2> getOrNull(clazz: KClass<*>): T2? {
        // Each request builds a fresh SavedStateHandle from the extras instead of looking it up
        // among the stored values.
        return if (clazz == SavedStateHandle::class) {
            // createSavedStateHandle throws when the extras lack the owners it reads.
            extras.createSavedStateHandle() as T2
        } else {
            super.getOrNull<T2>(clazz)
        }
    }
}
