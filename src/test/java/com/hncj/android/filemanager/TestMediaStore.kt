/*
 * A ContentProvider backed by an in-memory SQLite database with one files table, registered under
 * the media authority so that MediaStore queries in a test read it. Query, insert, update and
 * delete map straight onto that table and ignore the URI, except that insert appends the new row
 * id. add writes a real file of size zero-valued bytes to external storage and inserts a row with
 * its path, name, modification time in seconds, type, size, duration and a bucket taken from the
 * parent folder. install must run before add, because add inserts through the content resolver.
 */
package com.hncj.android.filemanager

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Test stand-in for the device's media provider (authority "media"): one files table with the
 * columns MediaStore keeps. [add] puts a file on external storage and indexes it as the scanner does.
 */
class TestMediaStore : ContentProvider() {
    /**
     * create(null) gives an in-memory database that lives only as long as this provider.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("create table files (_id integer primary key, _data text, _display_name text, date_modified integer," +
            " mime_type text, _size integer, duration integer, bucket_id integer, bucket_display_name text)")
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query("files", projection, selection, args, null, null, sortOrder)

    /**
     * Returns the given URI with the new row id appended as its last segment.
     */
    override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, db.insert("files", null, values).toString())

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = db.update("files", values, selection, args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("files", selection, args)

    override fun getType(uri: Uri): String? = null

    companion object {
        @JvmStatic
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")

        /**
         * Read once when the class loads, so every file added during the run gets the same time.
         */
        private val addedAt = System.currentTimeMillis()

        /** Writes [size] bytes to external storage at [dir]/[name] and indexes the file. */
        @JvmStatic
        @JvmOverloads
        fun add(dir: String, name: String, mime: String, size: Int, duration: Long = 0): File {
            val file = File(Environment.getExternalStorageDirectory(), "$dir/$name")
            // Makes any missing parent folders; for folders that already exist it does nothing.
            file.parentFile!!.mkdirs()
            file.writeBytes(ByteArray(size))
            // one modification second for every file a test adds, so that lists sorted by date keep the order of adding
            file.setLastModified(addedAt)
            val row = ContentValues()
            row.put("_data", file.path)
            row.put("_display_name", name)
            // MediaStore keeps date_modified in seconds, while File works in milliseconds.
            row.put("date_modified", file.lastModified() / 1000)
            row.put("mime_type", mime)
            row.put("_size", size)
            row.put("duration", duration)
            // The bucket id is the hash of the parent path, so files in one folder share a bucket;
            // the display name is the folder's own name, e.g. Camera for DCIM/Camera.
            row.put("bucket_id", file.parent!!.hashCode())
            row.put("bucket_display_name", file.parentFile!!.name)
            // Goes through the resolver, so install must already have registered the provider.
            RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Files.getContentUri("external"), row)
            return file
        }
    }
}
