/*
 * A posted Runnable whose kind selects the action. Kinds 12 and 13 treat target as a BaseFragment
 * holding a FragmentSelectApkBinding and scroll its recycler view to row 0; any other kind throws
 * IllegalArgumentException when the post runs.
 */
package app.change;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;

/**
 * Posted on a picker's list after its order was reversed: kind 12 (apps) and 13 (contacts) bring
 * the list back to its first row, so the reversed list is seen from its top.
 */
public final class ScrollListToTop implements Runnable {
    public final Object target;
    public final int kind;

    public ScrollListToTop(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
            case 13:
                // Both casts throw ClassCastException if target is not a BaseFragment or its
                // binding is not a FragmentSelectApkBinding.
                ViewBinding binding = ((BaseFragment<?>) target).binding;
                // The view may be gone by the time the post runs.
                if (binding != null && ((Fragment) target).isAdded()) {
                    ((FragmentSelectApkBinding) binding).recyclerView.scrollToPosition(0);
                }
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
