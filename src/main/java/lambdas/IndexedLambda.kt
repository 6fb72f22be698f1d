package lambdas

import app.transfer.TransferManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Koin lookup by index (EditModeViewModel's, 22: the TransferManager the selection is packed into). */
class IndexedLambda(private val component: KoinComponent, private val index: Int) : () -> Any {
    override fun invoke(): Any = component.get<TransferManager>()
}
