// View helper named by the recovered code: a click throttled through QMUI View.onClick (200 ms).
package util

import android.view.View
import com.qmuiteam.qmui.kotlin.onClick

fun View.setClickListener(block: (View) -> Any?) = onClick(200L) { block(it) }
