package com.zalvenor.kreplacement.ui.user

import com.zalvenor.kreplacement.ui.main.BaseActivity

/** The save folders screen (item_save_path rows): started from the records screen; the user area fills it in. */
class SavePathActivity : BaseActivity()
