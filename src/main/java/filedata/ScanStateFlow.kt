package filedata

import app.filelist.LoadState
import app.filelist.PermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The analysis state of the permission flag: [PermissionState] of each value. */
class ScanStateFlow(flag: Flow<Boolean>, kind: Int) : Flow<LoadState> by flag.map({ PermissionState(it) })
