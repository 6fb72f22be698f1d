/*
 * Lets the app list's rows report check changes through ContactCallback, while the reaction to a
 * check change lives in a Kotlin function.
 */
package app.change;

import callbacks.ContactCallback;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;
import kotlin.jvm.functions.Function1;

/**
 * The app rows' callback: a row's check change hands its item to toggle.
 */
public final class AppRowCallback implements ContactCallback {
    public final ChangeAppFragment fragment;
    public final Function1 toggle;

    public AppRowCallback(ChangeAppFragment changeAppFragment) {
        this.fragment = changeAppFragment;
        this.toggle = null;
    }

    /** The form ChangeApkAdapter's Kotlin callers give: what a row's check change does. */
    public AppRowCallback(Function1 toggle) {
        this.fragment = null;
        this.toggle = toggle;
    }

    @Override
    public final void onItemChecked(Object item, boolean checked) {
        // The checked flag is dropped, so the function gets the same call for a check and an
        // uncheck.
        toggle.invoke(item);
    }
}
