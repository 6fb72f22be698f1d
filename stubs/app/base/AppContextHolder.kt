// Stand-in for the maker's SDK application-context holder.
package app.base

import android.content.Context

object AppContextHolder {
    private var context: Context? = null

    /** Keeps the application context; the App and the splash launcher call it at start. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = checkNotNull(context) { "AppContextHolder.init was not called" }
}
