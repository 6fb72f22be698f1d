/*
 * Sets divider spacing by kind: kinds 0 and 1 get size 30, and any other kind gets 15. The
 * companion holds one shared instance per kind.
 */
package app.change

import com.zalvenor.kreplacement.extensions.DefaultDecoration

class DividerConfigurator(
    private val kind: Int
) : (DefaultDecoration) -> Unit {

    override fun invoke(divider: DefaultDecoration) {
        when (kind) {
            0, 1 -> {
                divider.setSize(30)
            }
            else -> {
                divider.setSize(15)
            }
        }
    }

    companion object {
        val SECTION_DIVIDER = DividerConfigurator(0)
        val LIST_DIVIDER = DividerConfigurator(1)
        @JvmField val COMPACT_DIVIDER = DividerConfigurator(2)
    }
}
