package app.filemanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvenor.kreplacement.extensions.DefaultDecoration
import com.qmuiteam.qmui.kotlin.onClick

/** A click throttled through QMUI's View.onClick (200 ms), not QMUI's trailing-edge debounceClick. */
fun View.throttleClick(block: (View) -> Any?) = onClick(200L) { block(it) }

/** RecyclerDecorations.addDefaultDecoration as an extension, configured by [block]. */
fun RecyclerView.addDefaultDecoration(block: (DefaultDecoration) -> Unit) = RecyclerDecorations.addDefaultDecoration(this, block)
