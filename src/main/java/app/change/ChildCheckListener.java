/*
 * Checkbox listener that forwards each checked-state change for one ExpandableFileNode to
 * MediaItemCallback.setItemChecked. The node and callback are fixed at construction, so each
 * listener reports for exactly one node.
 */
package app.change;

import android.widget.CompoundButton;


import app.model.ExpandableFileNode;
import kotlin.jvm.internal.Intrinsics;

public final class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaItemCallback callback;
    public final ExpandableFileNode item;
    /**
     * Selects a switch branch in onCheckedChanged, but every branch runs the same checks and call,
     * so any int value behaves alike.
     */
    public final int type;

    public ChildCheckListener(MediaItemCallback mediaItemCallback, ExpandableFileNode expandableFileNode, int type) {
        this.type = type;
        this.callback = mediaItemCallback;
        this.item = expandableFileNode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        ExpandableFileNode expandableFileNode = this.item;
        MediaItemCallback mediaItemCallback = this.callback;
        // Each branch first asserts that callback and item are non-null, throwing
        // NullPointerException otherwise, then passes isChecked through unchanged: true adds the
        // node to the selection flow at once, and false starts the asynchronous removal in
        // MediaItemCallback.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(mediaItemCallback, "$adapterCallback");
                Intrinsics.checkNotNullParameter(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mediaItemCallback, "$adapterCallback");
                Intrinsics.checkNotNullParameter(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mediaItemCallback, "$adapterCallback");
                Intrinsics.checkNotNullParameter(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
            default:
                Intrinsics.checkNotNullParameter(mediaItemCallback, "$adapterCallback");
                Intrinsics.checkNotNullParameter(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
        }
    }
}
