/*
 * Each call only calls refresh on the fragment it was built with.
 */
package app.callback

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment

/** Runs once a permission is granted; kind 2: the storage analysis reads the permission again. */
class PermissionCallback(private val fragment: FileAnalysisFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.refresh()
}
