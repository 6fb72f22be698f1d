/*
 * Provides four shared instances that act as no-argument functions, selected by `mode`. Modes 0
 * and 1 return a fresh list of "#" followed by "A" to "Z". Mode 2 reads `Constants.value` for its
 * side effect and returns Unit. Mode 3, like any other mode, returns Unit at once.
 * `unitActionFirst` is the same instance as `EMPTY_ACTION`.
 */
package app.transfer

import app.filemanager.Constants

internal class SectionIndexProvider(
    private val mode: Int
) : () -> Any {

    companion object {
        @JvmField
        val LETTERS = SectionIndexProvider(0)

        @JvmField
        val LETTERS_ALT = SectionIndexProvider(1)

        @JvmField
        val LOAD_CONSTANTS = SectionIndexProvider(2)

        @JvmField
        val EMPTY_ACTION = SectionIndexProvider(3)

        /** The contact writer's failure action: nothing to do. */
        @JvmField
        val unitActionFirst = EMPTY_ACTION
    }

    /**
     * Builds a new 27-entry list on each call, so callers may change it without affecting each
     * other.
     */
    fun buildIndexLetters(): java.util.ArrayList<String> {
        val the_list = java.util.ArrayList<String>()
        the_list.add("#")
        var i = 'A'.code
        // Adding one to 'Z'.code makes the bound inclusive, so "Z" is included.
        while (i < 'Z'.code + 1) {
            the_list.add(i.toChar().toString())
            ++i
        }
        return the_list
    }

    override fun invoke(): Any {
        return when (mode) {
            0, 1 -> buildIndexLetters()
            else -> {
                if (mode == 2) {
                    // Only reads the constant, which initializes its holder class
                    @Suppress("UNUSED_VARIABLE")
                    val value = Constants.value
                }
                Unit
            }
        }
    }
}
