// View helper named by the recovered code: a click throttled through QMUI View.onClick (200 ms), not QMUI's trailing-edge debounceClick.
package app.filemanager

import android.view.View
import com.qmuiteam.qmui.kotlin.onClick

fun View.debounceClick(block: (View) -> Any?) = onClick(200L) { block(it) }
