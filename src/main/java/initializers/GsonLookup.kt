/*
 * Every invoke asks the component's Koin container for Gson again and returns whatever instance
 * that binding provides.
 */
package initializers

import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Koin lookup by index (the launcher's, 24: Gson). */
class GsonLookup(private val component: KoinComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = component.get<Gson>()
}
