/*
 * A serializable record of one transferred entry. The constructor's status and selected arguments
 * are stored in type and success. The properties status, selected, category and fileType read or
 * write those same two fields, so every name sees one value. duration and completed start at 0 and
 * false and are serialized with the rest.
 */
package app.transfer

import java.io.Serializable

/**
 * One entry of a transfer, sent as is (ObjectOutputStream) ahead of its file's bytes. [type]:
 * 0 apk, 1 image, 2 video, 3 music, 4 entry with no file (contacts), 5 end-of-send notice,
 * 6 contacts-only notice, 8 document; [success] is whether it is selected / went through.
 */
class TransferItem(
    name: String,
    size: Long,
    status: Int,
    md5: String,
    path: String,
    content: String,
    selected: Boolean,
    modified: Long,
    mimeType: String,
    contentUri: String,
    id: String,
) : Serializable {
    @JvmField var name = name
    @JvmField var size = size
    @JvmField var type = status
    @JvmField var md5 = md5
    @JvmField var path = path
    @JvmField var content = content
    @JvmField var success = selected
    @JvmField var modified = modified
    @JvmField var mimeType = mimeType
    @JvmField var contentUri = contentUri
    @JvmField var id = id

    /** A notice with no file: [status] 5 end of send or 6 contacts only. */
    constructor(status: Int, name: String, selected: Boolean) :
        this(name, 0L, status, "", "", "", selected, 0L, "", "", "")

    /**
     * Writing status changes type, and with it category and fileType.
     */
    var status: Int
        get() = type
        set(value) { type = value }

    /**
     * Writing selected changes success and so isSuccess.
     */
    var selected: Boolean
        get() = success
        set(value) { success = value }

    val category: Int get() = type

    val fileType: Int get() = type

    val isSuccess: Boolean get() = success

    /**
     * An entry built by the notice constructor has an empty path here.
     */
    val filePath: String get() = path

    /** A contact entry's phone number (its content, Constants.createContactEntry). */
    val phone: String get() = content

    /** The content URI of the item's file, as text. */
    val uri: String get() = contentUri

    /** Play time in ms of a video or audio item. */
    @JvmField var duration = 0L

    /** Whether the item went through ([success] when its transfer ended), kept with its record. */
    @JvmField var completed = false
}
