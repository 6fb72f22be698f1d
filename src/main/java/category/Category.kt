package category

/** A row of the select-all list, under the name CategoryLoader builds it by. */
typealias Category = app.filemanager.FileTypeItem
