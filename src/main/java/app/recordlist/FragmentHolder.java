/*
 * Holds a single RecordListFragment reference, set once in the constructor and never changed.
 */
package app.recordlist;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;

public final class FragmentHolder {
    public final RecordListFragment fragment;

    public FragmentHolder(RecordListFragment recordListFragment) {
        this.fragment = recordListFragment;
    }
}
