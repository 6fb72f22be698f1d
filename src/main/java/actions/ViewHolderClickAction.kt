package actions

import app.handlers.ActionDispatcher

/**
 * A tap on an audio (kind 3) or document (kind 5) row of the media picker toggles the row's
 * checkbox: app.handlers.ActionDispatcher's kinds 3 and 5, under the name these two holders import.
 */
class ViewHolderClickAction(holder: Any?, kind: Int) : Function1<Any?, Any?> by ActionDispatcher(holder, kind)
