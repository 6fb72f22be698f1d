package app.change;

import callback.Callback;
import com.zalvenor.kreplacement.ui.main.BaseFragment;

/**
 * Pairs a fragment with a position and keeps both as given.
 */
public final class FragmentCallback implements Callback {
    public final BaseFragment    fragment;
    public final int         position;

    public FragmentCallback(BaseFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
