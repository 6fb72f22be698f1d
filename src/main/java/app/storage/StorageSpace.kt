package app.storage

/** Size of a storage volume and its free part, in bytes. */
data class StorageSpace(@JvmField val totalBytes: Long, @JvmField val availableBytes: Long)
