/*
 * Binds a section-title row of the contacts list, showing the title text. Title rows take no part
 * in selection: updateSelection only checks its arguments for null. The checked flag passed by the
 * adapter, which is always false for titles, therefore leaves the row unchanged.
 */
package com.zalvenor.kreplacement.ui.contacts;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ContactCallback;

import com.zalvenor.kreplacement.databinding.ItemContactTitleBinding;

import app.contacts.ContactItem;
import contactitems.ContactTitle;

import kotlin.jvm.internal.Intrinsics;

public final class ContactTitleViewHolder extends ContactsAdapter.BaseContactItemViewHolder {
    public final ItemContactTitleBinding binding;

    public ContactTitleViewHolder(ItemContactTitleBinding itemContactTitleBinding) {
        super(itemContactTitleBinding.rootView);
        ConstraintLayout root = itemContactTitleBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemContactTitleBinding;
    }

    @Override
    public final void bind(ContactItem contactItem, boolean checked, ContactCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        // Any item that is not a title ends bind here with the view unchanged, and no selection
        // refresh runs.
        ContactTitle contactTitle = contactItem instanceof ContactTitle ? (ContactTitle) contactItem : null;
        if (contactTitle == null) {
            return;
        }
        this.binding.title.setText(contactTitle.title);
        updateSelection(contactItem, checked, adapterCallback);
    }

    @Override
    public final void updateSelection(ContactItem contactItem, boolean checked, ContactCallback adapterCallback) {
        Intrinsics.checkNotNullParameter(contactItem, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
    }
}
