package app.recordlist

import android.view.View
import com.zalvenor.kreplacement.ui.record.RecordFragment
import com.zalvenor.kreplacement.ui.record.RecordListActivity

/**
 * Implements Function1 so it can be passed straight in as a click lambda taking a View.
 */
class RecordClickHandler(
    private val mode: Int,
    private val fragment: RecordFragment
) : Function1<View, Unit> {
    /** RecordFragment hands the fragment first. */
    constructor(fragment: RecordFragment, mode: Int) : this(mode, fragment)


    override fun invoke(view: View) {
        onClick(view)
    }

    private fun onClick(view: View) {
        // Mode 0 opens list type 0, every other mode opens list type 1
        RecordListActivity.start(if (mode == 0) 0 else 1, fragment.requireContext())
    }
}
