/*
 * Shows a list of images in a swipeable pager that opens on a chosen start page. onCreate builds
 * the view binding by hand and throws if either required view is missing. It then adds a throttled
 * back button to the top bar, attaches a fresh ImagePreviewAdapter and registers a
 * PageTitleUpdater for page changes. It also posts the jump to the start page and finally submits
 * the image list. Both the start page and the list come from lazy values that
 * ImagePreviewValueProvider computes on first read.
 */
package com.zalvenor.kreplacement.ui.preview;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.filemanager.ThrottledClicks;
import app.handlers.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zalvenor.kreplacement.databinding.ActivityImagePreviewBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalvenor.kreplacement.R;

import kotlin.Lazy;
import previewhelpers.ImagePreviewValueProvider;

import java.util.List;

public final class ImagePreviewActivity extends BaseActivity {
    /**
     * Set to 0 in the static initializer below and never reassigned, being final.
     */
    public static final int defaultIndex;
    public ActivityImagePreviewBinding binding;
    public ImagePreviewAdapter adapter;
    /**
     * Each lazy value is computed once, on its first getValue call; onCreate reads startIndex
     * before it builds the pager and reads imageList last.
     */
    public final Lazy startIndex = LazyKt.lazy(new ImagePreviewValueProvider(this, 1));
    public final Lazy imageList = LazyKt.lazy(new ImagePreviewValueProvider(this, 0));

    static {
        defaultIndex = 0;
    }

    public ImagePreviewActivity() {
        super(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QMUIStatusBarHelper.translucent(this);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_image_preview, null, false);
        // Holds the ID being looked up at each step, so the exception at the end names whichever
        // required view was not found.
        int missingId = R.id.top_bar;
        QMUITopBarLayout topBar = (QMUITopBarLayout) ViewBindings.findChildViewById(viewInflate, R.id.top_bar);
        if (topBar != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.view_pager);
            if (viewPager2 != null) {
                this.binding = new ActivityImagePreviewBinding((ConstraintLayout) viewInflate, topBar, viewPager2);
                setContentView(viewInflate);
                // Read here, before any views are wired, so the posted lambda below captures a
                // plain int rather than the lazy holder.
                int startPosition = ((Number) this.startIndex.getValue()).intValue();
                ActivityImagePreviewBinding activityImagePreviewBinding = this.binding;
                if (activityImagePreviewBinding == null) {
                    // binding was assigned a few lines above, so this branch and its copies below
                    // cannot be taken during this call; they only guard the field as declared.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ThrottledClicks.setOnClick(activityImagePreviewBinding.topBar.addLeftBackImageButton(), new ActionDispatcher(this, 14));
                ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter();
                this.adapter = imagePreviewAdapter;
                ActivityImagePreviewBinding activityImagePreviewBinding2 = this.binding;
                if (activityImagePreviewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityImagePreviewBinding2.viewPager.setAdapter(imagePreviewAdapter);
                ActivityImagePreviewBinding activityImagePreviewBinding3 = this.binding;
                if (activityImagePreviewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Registered before the first page is selected, so it also receives the change
                // caused by the posted setCurrentItem.
                PageTitleUpdater pageTitleUpdater = new PageTitleUpdater(this);
                ViewPager2 viewPager = activityImagePreviewBinding3.viewPager;
                viewPager.registerOnPageChangeCallback(pageTitleUpdater);
                ActivityImagePreviewBinding activityImagePreviewBinding4 = this.binding;
                if (activityImagePreviewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Posting defers the jump until after onCreate returns, by which time submitList
                // below has given the adapter its items. ViewPager2 clamps the index to the item
                // count: with 3 images and a start of 5 it shows page 2, and with no images it
                // does nothing.
                viewPager.post(() -> viewPager.setCurrentItem(startPosition));
                ImagePreviewAdapter imagePreviewAdapter2 = this.adapter;
                if (imagePreviewAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                imagePreviewAdapter2.submitList((List) this.imageList.getValue());
                return;
            }
        }
        // Reached when either findChildViewById call returns null; getResourceName gives the full
        // resource name of the missing ID.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
