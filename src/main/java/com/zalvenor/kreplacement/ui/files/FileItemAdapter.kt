package com.zalvenor.kreplacement.ui.files

import app.filelist.AdapterCallback

/** The file lists' adapter: title rows and file rows of one load type, checked through [callback]. */
class FileItemAdapter(callback: AdapterCallback) : BaseFileItemAdapter(callback) {
    /** selectedItems under the name the media screen's selection collector reads. */
    @JvmField
    val selectedKeys: MutableSet<Any?> = selectedItems
}
