// Static helpers named by the recovered code; each delegates to kotlin.text.StringsKt (split takes the limit first, as the recovered call passes it).
package m7;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> split(int limit, CharSequence text, String delimiter, boolean ignoreCase) {
        return StringsKt.split(text, new String[]{delimiter}, ignoreCase, limit);
    }
}
