/*
 * A function object for row clicks. It casts the fragment's activity to FileListActivity and hands
 * it the row, so it throws if the fragment is unattached or hosted by another activity.
 */
package filedata

import app.filelist.AnalysisStorageItem
import com.zalvenor.kreplacement.ui.files.FileListActivity
import androidx.fragment.app.Fragment

/** A click on an analysis row: its host FileListActivity opens the row's category. */
class CategoryClickHandler(private val fragment: Fragment) : (AnalysisStorageItem) -> Unit {
    override fun invoke(item: AnalysisStorageItem) = (fragment.requireActivity() as FileListActivity).openCategory(item)
}
