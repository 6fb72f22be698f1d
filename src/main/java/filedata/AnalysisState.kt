/*
 * The analysis screen starts in one shared LoadingState value until the permission is known.
 */
package filedata

import app.filelist.LoadState
import app.filelist.LoadingState

/** The analysis state before the permission is known. */
object AnalysisState {
    @JvmField
    val INITIAL: LoadState = LoadingState
}
