/*
 * Each invoke resolves the ExpendRepository binding from the component's Koin container and hands
 * it back typed only as Any.
 */
package initializers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ExpendRepository

/** Koin lookup by index (AnalysisStorageViewModel's, 21: the media repository). */
class MediaRepositoryLookup(private val component: KoinComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = component.get<ExpendRepository>()
}
