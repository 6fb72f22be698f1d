package lifecycle;

import com.bumptech.glide.manager.RequestManagerFragment;

/** Glide's request-manager fragment under the name the adapter uses. */
public class ManagerFragment extends RequestManagerFragment {
}
