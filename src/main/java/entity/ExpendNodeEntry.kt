package entity

import com.hncj.android.filemanager.model.FileItem

/** One media folder (bucket): its name, file count and total size, and its first file as cover. */
data class ExpendNodeEntry(
    @JvmField val bucketId: Int,
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val count: Int,
    @JvmField val cover: FileItem,
)
