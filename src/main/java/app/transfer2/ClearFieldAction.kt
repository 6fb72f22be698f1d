package app.transfer2

/** Completion handler of the group owner's listen job: the manager forgets the finished job. */
class ClearFieldAction(private val manager: TransferManager, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        manager.receiveJob = null
    }
}
