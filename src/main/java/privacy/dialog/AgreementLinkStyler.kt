/*
 * Span styler for agreement links. It sets a blue color, read through AppContextHolder rather than
 * the given context, and a click that opens the agreement chosen by mode.
 */
package privacy.dialog

import android.content.Context
import app.text.SpanBuilder
import com.zalvenor.kreplacement.R
import app.base.AppContextHolder

class AgreementLinkStyler(
    private val context: Context,
    private val urls: AgreementUrls,
    private val mode: Int
) : Function1<SpanBuilder, Unit> {
    override fun invoke(b: SpanBuilder) {
        b.color = AppContextHolder.getContext().getColor(R.color.primaryBlue)
        b.clickAction = OpenAgreementAction(context, urls, mode)
    }
}
