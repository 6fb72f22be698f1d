/*
 * Converts dp to pixels with the display density.
 */
package app.util;

import androidx.fragment.app.Fragment;

/** Sizes in dp turned into pixels of the fragment's screen. */
public final class Dimens {
    private Dimens() {
    }

    public static int dpToPx(Fragment fragment, int dp) {
        // Truncates toward zero: 2 dp at density 2.75 gives 5.5, so 5.
        return (int) (dp * fragment.getResources().getDisplayMetrics().density);
    }
}
