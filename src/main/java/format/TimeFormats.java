package format;

import java.text.SimpleDateFormat;

import kotlin.Lazy;
import timeformat.TimeFormatter;

/** timeformat.TimeFormatter under the name the file rows read it by. */
public final class TimeFormats {
    public static final Lazy<SimpleDateFormat> dateFormat = TimeFormatter.dateFormat;

    private TimeFormats() {
    }

    public static String formatDuration(long millis) {
        return TimeFormatter.format(millis);
    }
}
