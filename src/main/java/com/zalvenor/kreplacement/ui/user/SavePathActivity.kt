/*
 * Lists the folder each kind of received file is saved in. For every title and Constants folder
 * pair it inflates an ItemSavePathBinding row and adds it to path_list. The back button goes to
 * ActionDispatcher with the number 23. The rows are built once in onCreate, so they show the
 * Constants values as they were at that moment.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import android.widget.LinearLayout
import app.filemanager.ThrottledClicks
import app.filemanager.Constants
import app.handlers.ActionDispatcher
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.ItemSavePathBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/** The folders received files are saved in, one row per kind of file (the transfer's Constants folders). */
class SavePathActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_path)
        val topBar = findViewById<QMUITopBarLayout>(R.id.top_bar)!!
        topBar.setTitle("保存路径")
        ThrottledClicks.setOnClick(topBar.addLeftBackImageButton(), ActionDispatcher(this, 23))
        val list = findViewById<LinearLayout>(R.id.path_list)!!
        // The order of these pairs is the order of the rows on screen.
        listOf(
            "应用" to Constants.appDir, "图片" to Constants.imageDir, "视频" to Constants.videoDir,
            "音乐" to Constants.musicDir, "联系人" to Constants.contactDir, "文档" to Constants.otherDir,
        ).forEach { (title, path) ->
            val item = ItemSavePathBinding.inflate(layoutInflater, list)
            item.textTitle.text = title
            item.textContent.text = path
            list.addView(item.root)
        }
    }
}
