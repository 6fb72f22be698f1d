package callback

import app.filemanager.FileTypeItem
import app.handlers.ActionDispatcher

/**
 * The contacts loader's update callback in CategoryLoader: turns the loaded contact rows into the
 * contacts category (id 5) and appends it to the categories, as kind 4 of ActionDispatcher does.
 */
class CategoryCallback(categories: MutableList<FileTypeItem>) : (Any?) -> Any? by ActionDispatcher(categories, 4)
