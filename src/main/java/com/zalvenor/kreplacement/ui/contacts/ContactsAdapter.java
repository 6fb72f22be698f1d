/*
 * Feeds the contacts list with two kinds of rows, section titles and contact entries, which
 * ListAdapter diffs through diffCallback. onCreateViewHolder builds a title or content holder from
 * the view type. The one-argument onBindViewHolder binds it with a checked flag taken from
 * selectedKeys and the shared adapterCallback. When a change arrives with payload 101, the payload
 * overload refreshes only an entry's checkbox through updateSelection instead of doing a full
 * bind. Both holders share BaseContactItemViewHolder so the adapter can treat them alike.
 */
package com.zalvenor.kreplacement.ui.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callbacks.ContactCallback;

import com.zalvenor.kreplacement.databinding.ItemContactContentBinding;
import com.zalvenor.kreplacement.databinding.ItemContactTitleBinding;
import com.zalvenor.kreplacement.R;

import app.contacts.ContactEntry;
import app.contacts.ContactItem;
import contactitems.ContactTitle;

import app.change.ContactRowCallback;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsAdapter extends ListAdapter {
    /**
     * Two titles match when their title text is equal. Two entries match as the same item when
     * their contact ids are equal, and as the same contents when their contacts are equal. A title
     * never matches an entry. Example: an entry whose contact kept the same id but is no longer
     * equal to the old contact counts as the same row with new contents, so it is rebound in place
     * rather than removed and inserted.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            ContactItem oldItem = (ContactItem) oldObject;
            ContactItem newItem = (ContactItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof ContactTitle && newItem instanceof ContactTitle
                    && Intrinsics.areEqual(((ContactTitle) oldItem).title, ((ContactTitle) newItem).title)) {
                return true;
            }
            if (oldItem instanceof ContactEntry && newItem instanceof ContactEntry
                    && Intrinsics.areEqual(((ContactEntry) oldItem).contact, ((ContactEntry) newItem).contact)) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            ContactItem oldItem = (ContactItem) oldObject;
            ContactItem newItem = (ContactItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof ContactTitle && newItem instanceof ContactTitle
                    && Intrinsics.areEqual(((ContactTitle) oldItem).title, ((ContactTitle) newItem).title)) {
                return true;
            }
            return oldItem instanceof ContactEntry && newItem instanceof ContactEntry
                    && ((ContactEntry) oldItem).contact.id == ((ContactEntry) newItem).contact.id;
        }
    };
    /**
     * Handed to every bind and selection refresh, so each holder's checkbox listener reports to
     * this same callback.
     */
    public final ContactCallback adapterCallback;
    /**
     * Holds contact objects, not positions: a row is checked when its entry's contact is in the
     * set, so membership follows a contact when the list reorders. Lookup uses the contact's
     * equals and hashCode.
     */
    public final LinkedHashSet selectedKeys;

    /**
     * Common base for both row holders. bind draws a full row. updateSelection, which by default
     * only checks its arguments, lets the payload path redraw the checkbox alone.
     */
    public abstract static class BaseContactItemViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(ContactItem contactItem, boolean checked, ContactCallback adapterCallback);

        public void updateSelection(ContactItem contactItem, boolean checked, ContactCallback adapterCallback) {
            Intrinsics.checkNotNullParameter(contactItem, "item");
            Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        }

        public BaseContactItemViewHolder(View view) {
            super(view);
        }
    }

    /** The form Kotlin callers build it by: [onItemChecked] gets the item of a row whose checkbox changed. */
    public ContactsAdapter(Function1 onItemChecked) {
        this(new ContactRowCallback(onItemChecked));
    }

    public ContactsAdapter(ContactRowCallback contactRowCallback) {
        super(diffCallback);
        this.adapterCallback = contactRowCallback;
        // Starts empty, so every entry is drawn unchecked until contacts are added to the set.
        this.selectedKeys = new LinkedHashSet();
    }

    /**
     * Looks up each required child in order: checkbox, divider, then title. missingId always holds
     * the id being looked for, so when a lookup fails the exception names that view. For example,
     * a layout with a checkbox but no divider reports the divider's resource name. The divider is
     * only checked to exist and is not kept in the binding.
     */
    public static ContactContentViewHolder createContentViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_content, viewGroup, false);
        int missingId = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.divider;
            if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                missingId = R.id.text_title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_title);
                if (title != null) {
                    ItemContactContentBinding binding = new ItemContactContentBinding((ConstraintLayout) view, checkbox,
                            title);
                    return new ContactContentViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 10 marks a section title, 11 a contact entry.
    @Override
    public final int getItemViewType(int position) {
        ContactItem contactItem = (ContactItem) getItem(position);
        if (contactItem instanceof ContactTitle) {
            return 10;
        }
        if (contactItem instanceof ContactEntry) {
            return 11;
        }
        // A ContactItem of any other type has no row layout and fails here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseContactItemViewHolder baseContactItemViewHolder = (BaseContactItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseContactItemViewHolder, "holder");
        ContactItem contactItem = (ContactItem) getItem(position);
        // Titles are never checked; an entry is checked only when its contact is in selectedKeys.
        boolean checked = false;
        if ((contactItem instanceof ContactEntry) && this.selectedKeys.contains(((ContactEntry) contactItem).contact)) {
            checked = true;
        }
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        baseContactItemViewHolder.bind((ContactItem) item, checked, this.adapterCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 10 builds a title row with the same ordered lookup as createContentViewHolder, here
        // divider then title. Every other type yields a content row.
        if (viewType == 10) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_title, viewGroup, false);
            int missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.text_title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_title);
                if (title != null) {
                    ItemContactTitleBinding binding = new ItemContactTitleBinding((ConstraintLayout) view, divider, title);
                    return new ContactTitleViewHolder(binding);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return viewType != 11 ? createContentViewHolder(viewGroup) : createContentViewHolder(viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        BaseContactItemViewHolder baseContactItemViewHolder = (BaseContactItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseContactItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            ContactItem contactItem = (ContactItem) getItem(position);
            Iterator it = list.iterator();
            // Each payload is handled on its own. Any payload other than 101, or any payload on a
            // title row, triggers a full bind, so a list holding two such payloads binds the row
            // twice.
            while (it.hasNext()) {
                // Payload 101 only refreshes the selection state of a contact entry.
                if (!Intrinsics.areEqual(it.next(), 101) || !(contactItem instanceof ContactEntry)) {
                    super.onBindViewHolder(baseContactItemViewHolder, position, list);
                } else {
                    // Example: payload 101 on an entry whose contact is in selectedKeys sets the
                    // checkbox to checked without touching the name or the click handler.
                    baseContactItemViewHolder.updateSelection(contactItem,
                            this.selectedKeys.contains(((ContactEntry) contactItem).contact), this.adapterCallback);
                }
            }
            return;
        }
        // With no payloads, the superclass forwards to the two-argument onBindViewHolder for a
        // full bind.
        super.onBindViewHolder(baseContactItemViewHolder, position, list);
    }
}
