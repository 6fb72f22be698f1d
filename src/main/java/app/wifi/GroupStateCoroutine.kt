package app.wifi

/** Takes the controller's mutex unless it is already held. */
class GroupStateCoroutine(
    val controller: WifiP2pController,
) {
    suspend fun run() {
        // Skips locking when the mutex is held, so this call does not suspend.
        if (!controller.mutex.isLocked) {
            controller.mutex.lock(null)
        }
    }
}
