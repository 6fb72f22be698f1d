// Merged static helpers named by the recovered code: b delegates to Koin (koin-android getKoinScope); c (SpannableString with every span over the whole text) is the app's own.
package r5;

import android.content.ComponentCallbacks;
import android.text.SpannableString;
import android.text.Spanned;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class c {
    private c() {
    }

    public static Scope b(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    public static SpannableString c(CharSequence text, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
