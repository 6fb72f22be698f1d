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
        val SUCCESS = NoopCallback(0)

        @JvmField
        val FAILURE = NoopCallback(1)
    }
}
