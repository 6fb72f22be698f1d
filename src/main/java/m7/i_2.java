// Merged static helpers named by the recovered code; z0 delegates to kotlin.text.StringsKt.
package m7;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    public static String z0(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
