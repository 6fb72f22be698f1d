/*
 * Turns colour text into an Android colour int and returns null instead of throwing.
 */
package app.util;

import android.graphics.Color;

/** Colours that the ad configuration gives as text. */
public final class Colors {
    private Colors() {
    }

    /** The colour of a text such as "#FF0000", or null when the text is empty or no colour. */
    public static Integer parseOrNull(String color) {
        if (color == null || color.trim().isEmpty()) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed first; "#FF0000" gives opaque red, 0xFFFF0000, while
            // text such as "red1" throws and becomes null.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
