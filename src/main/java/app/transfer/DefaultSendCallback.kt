/*
 * One shared instance that does nothing when invoked.
 */
package app.transfer

/** What TransferManager.sendItems runs once the records are stored: nothing more. */
object DefaultSendCallback : () -> Unit {
    override fun invoke() {}
}
