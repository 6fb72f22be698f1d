/*
 * Binds one contact-entry row of the contacts list: the contact's name goes into the title, and
 * the row's checkbox mirrors the checked flag the adapter computes. bind leaves rows whose item is
 * not a contact entry untouched. updateSelection can also run alone when only the selection state
 * changes. Each call re-attaches a listener that reports changes for the item it was given.
 */
package com.zalvenor.kreplacement.ui.contacts;

import app.handlers.ActionDispatcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ContactCallback;

import com.zalvenor.kreplacement.databinding.ItemContactContentBinding;

import app.contacts.ContactEntry;
import app.contacts.ContactItem;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectionCheckListener;

import app.filemanager.ThrottledClicks;

public final class ContactContentViewHolder extends ContactsAdapter.BaseContactItemViewHolder {
    public final ItemContactContentBinding binding;

    public ContactContentViewHolder(ItemContactContentBinding itemContactContentBinding) {
        super(itemContactContentBinding.rootView);
        ConstraintLayout root = itemContactContentBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemContactContentBinding;
    }

    @Override
    public final void bind(ContactItem contactItem, boolean checked, ContactCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        // A non-entry item makes bind return at once, so the view keeps whatever it showed before.
        ContactEntry entry = contactItem instanceof ContactEntry ? (ContactEntry) contactItem : null;
        if (entry == null) {
            return;
        }
        ItemContactContentBinding binding = this.binding;
        binding.title.setText(entry.contact.name);
        updateSelection(contactItem, checked, adapterCallback);
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The root click is set again on every bind, through ThrottledClicks, with a dispatcher
        // built from this holder.
        ThrottledClicks.setOnClick(root, new ActionDispatcher(this, 8));
    }

    @Override
    public final void updateSelection(ContactItem contactItem, boolean checked, ContactCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(contactItem, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemContactContentBinding binding = this.binding;
        // Detach the listener first so restoring the state does not report a user change.
        binding.checkbox.setOnCheckedChangeListener(null);
        binding.checkbox.setChecked(checked);
        // A new listener is made on each call so it carries the current item and callback. A
        // recycled holder therefore never reports the row it showed earlier.
        binding.checkbox.setOnCheckedChangeListener(new SelectionCheckListener(2, adapterCallback, contactItem));
    }
}
