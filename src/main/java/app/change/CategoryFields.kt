// A category row's and a media folder's fields under the names the change area's Kotlin reads them by.
package app.change

import app.filemanager.FileTypeItem
import applist.AppInfo
import com.hncj.android.filemanager.model.FileItem
import entity.ExpendNodeEntry

val FileTypeItem.type get() = id
val FileTypeItem.name: String get() = title
var FileTypeItem.apps: List<AppInfo>?
    get() = apkList
    set(value) { apkList = value }
var FileTypeItem.files: List<FileItem>?
    get() = fileList
    set(value) { fileList = value }
@Suppress("UNCHECKED_CAST")
var FileTypeItem.extras: List<Any?>?
    get() = contactList as List<Any?>?
    set(value) { contactList = value }
val FileTypeItem.count get() = total

/** A media folder's files are searched by its name. */
val ExpendNodeEntry.id get() = name
