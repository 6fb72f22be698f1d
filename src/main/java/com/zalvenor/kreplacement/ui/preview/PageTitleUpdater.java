/*
 * A ViewPager2 page callback that writes "position/total" into the preview activity's top bar each
 * time a page is selected, reading the binding and imageList directly from the activity it holds.
 */
package com.zalvenor.kreplacement.ui.preview;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import com.zalvenor.kreplacement.databinding.ActivityImagePreviewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * Page-change listener that keeps the top bar title in step with the visible image.
 */
public final class PageTitleUpdater extends ViewPager2.OnPageChangeCallback {
    public final ImagePreviewActivity activity;

    /**
     * Keeps the activity, whose binding must be set before the first page is selected.
     */
    public PageTitleUpdater(ImagePreviewActivity imageActivity){
        this.activity =  imageActivity;
    }

    // Shows the selected page as "current/total" in the top bar title.
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        ImagePreviewActivity imagePreviewActivity = activity;
        ActivityImagePreviewBinding activityImagePreviewBinding = imagePreviewActivity.binding;
        // An unset binding throws the same exception a Kotlin lateinit read would; that call
        // always throws, so the throw after it only ends the branch for the Java compiler.
        if (activityImagePreviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Position is zero-based, so the first of 5 images shows "1/5". The total comes from
        // imageList, not from the adapter's current list.
        String str = (position + 1) + "/" + ((List) imagePreviewActivity.imageList.getValue()).size();
        QMUITopBarLayout topBar = activityImagePreviewBinding.topBar;
        topBar.setTitle(str);
    }
}
