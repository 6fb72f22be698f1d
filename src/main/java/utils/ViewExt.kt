// View helpers: clicks throttled through QMUI View.onClick (200 ms), status bar height from QMUIStatusBarHelper, the list divider of RecyclerDecorations.
package utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.RecyclerDecorations
import com.zalvenor.kreplacement.extensions.DefaultDecoration
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Only a click outside QMUI's 200 ms throttle window reaches block; its return value is ignored.
 */
fun View.setClickListener(block: (View) -> Any?) = onClick(200L) { block(it) }

/**
 * Plain delegation with no caching, so every call asks the helper again.
 */
fun getStatusBarHeight(context: Context): Int = QMUIStatusBarHelper.getStatusbarHeight(context)

/**
 * Passes this list and the configuration block on to RecyclerDecorations unchanged.
 */
fun RecyclerView.addDefaultDecoration(block: (DefaultDecoration) -> Unit) = RecyclerDecorations.addDefaultDecoration(this, block)
