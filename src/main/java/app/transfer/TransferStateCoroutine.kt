package app.transfer

import android.content.Context
import app.contacts.ContactLoader
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

/**
 * converterState must hold a ContactLoader; null or another type throws ClassCastException.
 */
fun transferStateCoroutine(
    model: TransferViewModel,
    context: Context,
    onUpdate: (Any?) -> Unit,
    onDone: () -> Unit,
) {
    (model.converterState.value as ContactLoader)
        .load(context, onUpdate, onDone)
}
