/*
 * Turns an item callback into a click function, capturing the item when built so each row's click
 * reports its own item.
 */
package com.zalvenor.kreplacement.ui.files

import android.view.View
import app.filelist.AnalysisStorageItem

/**
 * Ignores the clicked view and passes the bound item to callback.
 */
class CategoryItemClickAction(
    private val item: AnalysisStorageItem,
    private val callback: Function1<AnalysisStorageItem, Unit>,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        callback.invoke(item)
    }
}
