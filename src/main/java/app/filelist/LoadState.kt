/*
 * Marker interface for the analysis screen state, with LoadingState as its loading value.
 */
package app.filelist

/** The storage analysis screen's state: still loading, or [PermissionState] (storage permission granted or not). */
interface LoadState

object LoadingState : LoadState
