/*
 * Clears the manager's listenJob when that job completes, whether it ended normally, was cancelled
 * or failed.
 */
package app.transfer

/** Completion handler of the group owner's listen job: the manager forgets the finished job. */
class ClearListenJob(private val manager: TransferManager, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        manager.listenJob = null
    }
}
