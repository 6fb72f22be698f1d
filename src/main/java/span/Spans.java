/*
 * Wraps the text in a SpannableString and lays every given span from its first to its last
 * character; with no spans the result carries the plain text only.
 */
package span;

import android.text.SpannableString;
import android.text.Spanned;

/** Text with spans laid over the whole of it. */
public final class Spans {
    private Spans() {
    }

    public static SpannableString styled(CharSequence text, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            // EXCLUSIVE_EXCLUSIVE: text later inserted at either end is not covered by the span.
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
