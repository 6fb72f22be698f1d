package app.transfer

import android.content.Context
import app.lambda.Converter
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

/**
 * converterState must hold a Converter; null or another type throws ClassCastException.
 */
fun transferStateCoroutine(
    model: TransferViewModel,
    context: Context,
    onUpdate: (Any?) -> Unit,
    onDone: () -> Unit,
) {
    (model.converterState.value as Converter)
        .convert(context, onUpdate, onDone)
}
