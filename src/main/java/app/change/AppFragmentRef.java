package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

/**
 * Holds a ChangeAppFragment reference and has no behaviour of its own.
 */
public final class AppFragmentRef {
    public final ChangeAppFragment fragment;

    public AppFragmentRef(ChangeAppFragment changeAppFragment) {
        this.fragment = changeAppFragment;
    }
}
