package listeners

import callbacks.ContactCallback
import selection.SelectionCheckListener

/** SelectionCheckListener under the name the contact rows build it by. */
class ContactCheckChangeListener(kind: Int, callback: ContactCallback, item: Any?) :
    SelectionCheckListener(kind, callback, item)
