/*
 * Uses the message, or toString with the class name when the message is null.
 */
package app.network.error

/** Koin single (app.di NetworkModule): turns a failed load into the text shown for it. */
class ErrorMapper {
    fun handle(error: Throwable): String = error.message ?: error.toString()
}
