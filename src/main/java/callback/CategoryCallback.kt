package callback

import app.filemanager.FileTypeItem
import app.lambda.ContactEntry

/**
 * The contacts loader's update callback in CategoryLoader: turns the loaded contact rows into the
 * contacts category (id 5) and appends it to [categories]. The same step as kind 4 of
 * app.handlers.ActionDispatcher, which is not in the build yet.
 */
class CategoryCallback(private val categories: MutableList<FileTypeItem>) : (Any?) -> Any? {
    override fun invoke(rows: Any?): Any? {
        // Only contact rows count; title rows are skipped. An empty list still adds the category.
        val contacts = ArrayList<Any>()
        for (row in rows as List<*>) {
            if (row is ContactEntry) {
                contacts.add(row.contact)
            }
        }
        categories.add(FileTypeItem(5, "联系人", null, null, contacts, contacts.size, 0L))
        return Unit
    }
}
