package app.wifi

import kotlin.jvm.internal.Lambda

/** Function that returns [Unit]; shared through the instances below. */
class NoopCallback(
    kind: Int,
) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * The kind argument is unused, so both instances behave identically.
     */
    override fun invoke(): Any? {
        return Unit
    }

    companion object {
        @JvmField
        val instance0 = NoopCallback(0)

        @JvmField
        val instance1 = NoopCallback(1)

        @JvmField
        val SUCCESS = instance0

        @JvmField
        val FAILURE = instance1
    }
}
