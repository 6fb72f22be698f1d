/*
 * Builds the agreement sentence as styled spans: a prompt chosen by the agreed flag, then two
 * linked titles joined by a plain connector. Link mode 0 opens the user agreement and mode 1 opens
 * the privacy policy, both through OpenAgreementAction.
 */
package privacy.dialog

import android.content.Context
import app.text.PlainSpanStyle
import app.text.SpanBuilder

class AgreementSpanBuilder(private val agreed: Boolean, private val context: Context, private val urls: AgreementUrls) :
    Function1<SpanBuilder, Unit> {
    override fun invoke(b: SpanBuilder) {
        val prompt = if (agreed) {
            "我已阅读并同意"
        } else {
            "查看完整版"
        }

        SpanTexts.appendStyled(b, prompt, PlainSpanStyle.instance)
        SpanTexts.appendStyled(
            b,
            "《用户协议》",
            AgreementLinkStyler(context, urls, 0)
        )
        SpanTexts.appendStyled(b, "和", PlainSpanStyle.instance)
        SpanTexts.appendStyled(
            b,
            "《隐私政策》",
            AgreementLinkStyler(context, urls, 1)
        )
    }
}
