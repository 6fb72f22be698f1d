/*
 * An action that does nothing, shared through a single instance.
 */
package privacy.dialog

class EmptyUnitAction(mode: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance: EmptyUnitAction = EmptyUnitAction(1)
    }
}
