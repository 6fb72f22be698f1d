/*
 * Forwards a compound button's checked-state change to an AdapterCallback. It always passes the
 * item captured at construction, never anything read from the button. The callback and item are
 * final, so a listener stays tied to one item, and a row that now shows another item needs a new
 * listener. The onItemChecked call gets the new checked value unchanged.
 */
package app.filelist;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * 监听 CheckBox 的状态变化
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Receiver of every change this listener reports.
     */
    public final AdapterCallback callback;
    public final ListItem item;

    /**
     * Only selects the switch branch in onCheckedChanged; it changes nothing that is forwarded.
     */
    public final int type;

    /**
     * type names the row kind (0 audio, 1 file, 2 image, any other video). Every branch forwards
     * the captured item and the new checked state to onItemChecked in the same way.
     */
    public CheckChangeListener(int type, AdapterCallback adapterCallback, ListItem listItem) {
        this.type = type;
        this.callback = adapterCallback;
        this.item = listItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The compoundButton argument is ignored, so attaching one listener to several buttons
        // reports the same item for all of them.
        switch (this.type) {
            case 0:
                AdapterCallback adapterCallback = this.callback;
                // checkNotNullParameter throws if the callback or item field is null, so a
                // listener built with null fails on the first change instead of doing nothing.
                Intrinsics.checkNotNullParameter(adapterCallback, "$adapterCallback");
                ListItem listItem = this.item;
                Intrinsics.checkNotNullParameter(listItem, "$item");
                adapterCallback.onItemChecked(listItem, isChecked);
                return;
            case 1:
                AdapterCallback adapterCallback2 = this.callback;
                Intrinsics.checkNotNullParameter(adapterCallback2, "$adapterCallback");
                ListItem listItem2 = this.item;
                Intrinsics.checkNotNullParameter(listItem2, "$item");
                adapterCallback2.onItemChecked(listItem2, isChecked);
                return;
            case 2:
                AdapterCallback adapterCallback3 = this.callback;
                Intrinsics.checkNotNullParameter(adapterCallback3, "$adapterCallback");
                ListItem listItem3 = this.item;
                Intrinsics.checkNotNullParameter(listItem3, "$item");
                adapterCallback3.onItemChecked(listItem3, isChecked);
                return;
            default:
                AdapterCallback adapterCallback4 = this.callback;
                Intrinsics.checkNotNullParameter(adapterCallback4, "$adapterCallback");
                ListItem listItem4 = this.item;
                Intrinsics.checkNotNullParameter(listItem4, "$item");
                adapterCallback4.onItemChecked(listItem4, isChecked);
                return;
        }
    }
}
