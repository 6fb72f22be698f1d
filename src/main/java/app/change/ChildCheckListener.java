package app.change;

import android.widget.CompoundButton;

import com.zalvenor.kreplacement.ui.change.AudioChildViewHolder;
import com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder;
import com.zalvenor.kreplacement.ui.change.ImageChildViewHolder;
import com.zalvenor.kreplacement.ui.change.VideoChildViewHolder;

import app.model.ExpandableFileNode;

/**
 * Forwards a child checkbox change to the adapter callback for one node.
 */
public final class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaItemCallback callback;
    public final ExpandableFileNode item;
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
        // Every case ends in the same setItemChecked call with the node and the new checked state.
        // Any type other than 0, 1 or 2 takes the default branch.
        switch (type) {
            case 0:
                int audioViewType = AudioChildViewHolder.viewType;
                com.bumptech.glide.c.q(mediaItemCallback, "$adapterCallback");
                com.bumptech.glide.c.q(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
            case 1:
                int documentViewType = DocumentChildViewHolder.viewType;
                com.bumptech.glide.c.q(mediaItemCallback, "$adapterCallback");
                com.bumptech.glide.c.q(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
            case 2:
                int imageViewType = ImageChildViewHolder.TYPE_IMAGE;
                com.bumptech.glide.c.q(mediaItemCallback, "$adapterCallback");
                com.bumptech.glide.c.q(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
            default:
                int videoViewType = VideoChildViewHolder.TYPE_VIDEO;
                com.bumptech.glide.c.q(mediaItemCallback, "$adapterCallback");
                com.bumptech.glide.c.q(expandableFileNode, "$item");
                mediaItemCallback.setItemChecked(expandableFileNode, isChecked);
                return;
        }
    }
}
