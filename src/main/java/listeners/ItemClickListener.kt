package listeners

import app.handlers.ActionDispatcher

/**
 * A tap on an app row of the transfer side's app list (kind 2) toggles the row's checkbox:
 * app.handlers.ActionDispatcher's kind 2, under the name ApkContentViewHolder imports.
 */
class ItemClickListener(holder: Any?, kind: Int) : Function1<Any?, Any?> by ActionDispatcher(holder, kind)
