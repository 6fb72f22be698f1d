/*
 * Walks a view tree depth first, collecting the text of every shown TextView or QMUIQQFaceView in
 * child order. It prints the texts with the screen name and draws the root into a PNG under
 * target. Tests compare the returned list, so the order of the children matters.
 */
package com.zalvenor.kreplacement

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import java.io.File

/** What a person sees of a screen: prints its visible texts and saves it as target/<name>.png. */
object Screens {
    fun show(name: String, root: View): List<String> {
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("[$name] " + texts.joinToString(" | "))
        // At least 1x1, because createBitmap rejects a zero size, as a view not yet laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown) return
        val text = (view as? TextView)?.text ?: (view as? QMUIQQFaceView)?.text
        if (!text.isNullOrBlank()) texts += text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
