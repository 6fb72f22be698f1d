package com.zalvenor.kreplacement.ui.files

import app.filelist.AdapterCallback

/** The file lists' adapter: title rows and file rows of one load type, checked through [callback]. */
class FileItemAdapter(callback: AdapterCallback) : BaseFileItemAdapter(callback)
