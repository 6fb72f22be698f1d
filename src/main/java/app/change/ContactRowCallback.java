/*
 * Serves two roles: a fragment-and-position pair for Callback, and a check-change forwarder for
 * ContactCallback. onItemChecked passes only the item to toggle, so toggle is called the same way
 * whether the row was checked or unchecked.
 */
package app.change;

import callback.Callback;
import callbacks.ContactCallback;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import kotlin.jvm.functions.Function1;

/**
 * Pairs a fragment with a position and keeps both as given.
 * As the contact rows' callback, a row's check change hands its item to toggle.
 */
public final class ContactRowCallback implements Callback, ContactCallback {
    public final BaseFragment    fragment;
    public final int         position;
    public final Function1 toggle;

    public ContactRowCallback(BaseFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
        this.toggle = null;
    }

    /** The form ContactsAdapter's Kotlin callers give: what a row's check change does. */
    public ContactRowCallback(Function1 toggle) {
        // Delegates to the private constructor so that each final field is assigned once; fragment
        // is left null and position 0.
        this(null, 0, toggle);
    }

    private ContactRowCallback(BaseFragment fragment, int position, Function1 toggle) {
        this.position = position;
        this.fragment = fragment;
        this.toggle = toggle;
    }

    @Override
    public final void onItemChecked(Object item, boolean checked) {
        toggle.invoke(item);
    }
}
