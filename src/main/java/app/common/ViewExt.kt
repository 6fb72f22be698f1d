// View helper named by the recovered code: androidx.core View.isVisible (VISIBLE or GONE).
package app.common

import android.view.View
import androidx.core.view.isVisible

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}
