package app.wifi

/** Refreshes the group info, then creates a new group. */
class CreateGroupCoroutine(
    val controller: WifiP2pController,
) {
    suspend fun run() {
        // The group info request is awaited before createGroup starts.
        controller.requestGroupInfo()
        controller.manager.createGroup(controller.channel, ActionLogListener(0))
    }
}
