/*
 * A property delegate that stores a fragment's values in its arguments Bundle, keyed by property
 * name.
 */
package args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under the property's name. */
object FragmentArgument {
    /**
     * Throws when the fragment has no arguments; an absent key yields null.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(fragment: Fragment, property: KProperty<*>): T =
        fragment.requireArguments().get(property.name) as T

    operator fun <T> setValue(fragment: Fragment, property: KProperty<*>, value: T) {
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        // bundleOf throws for types a Bundle can't hold.
        arguments.putAll(bundleOf(property.name to value))
    }
}
