/*
 * Builds the record screen: a scroll view padded below the status bar, send and receive buttons,
 * and a banner ad container. createBinding inflates fragment_record and checks its required
 * children, initView pads the content and attaches click handlers, and onFirstResume shows the
 * banner in the ad container. Both later methods read the inherited binding field and cast it to
 * FragmentRecordBinding, so they depend on it holding the view built by createBinding.
 */
package com.zalvenor.kreplacement.ui.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.change.FragmentActivityProvider;
import app.change.FragmentViewModelFactory;

import kotlin.LazyKt;
import com.zalvenor.kreplacement.databinding.FragmentRecordBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.R;

import kotlin.LazyThreadSafetyMode;

import app.filemanager.ThrottledClicks;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.splash.BannerAdLoader;

public final class RecordFragment extends BaseFragment<FragmentRecordBinding> {

    public RecordFragment() {
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 13);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, activityProvider, 13));
    }

    /**
     * Every listed child must exist in the inflated layout; id is updated before each lookup, so
     * the thrown exception names the first missing view. The binding keeps the root, the ad
     * container, the receive and send buttons and the scroll view.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_record, viewGroup, false);
        int id = R.id.ad_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (frameLayout != null) {
            id = R.id.btn_back;
            AppCompatImageView imageView = ViewBindings.findChildViewById(inflate, R.id.btn_back);
            if (imageView != null) {
                id = R.id.btn_receive;
                AppCompatImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.btn_receive);
                if (imageView2 != null) {
                    id = R.id.btn_send;
                    AppCompatImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.btn_send);
                    if (imageView3 != null) {
                        id = R.id.layout_content;
                        ScrollView scrollView = ViewBindings.findChildViewById(inflate, R.id.layout_content);
                        if (scrollView != null) {
                            id = R.id.text1;
                            AppCompatTextView textView = ViewBindings.findChildViewById(inflate, R.id.text1);
                            if (textView != null) {
                                id = R.id.text2;
                                AppCompatTextView textView2 = ViewBindings.findChildViewById(inflate, R.id.text2);
                                if (textView2 != null) {
                                    id = R.id.text3;
                                    AppCompatTextView textView3 = ViewBindings.findChildViewById(inflate, R.id.text3);
                                    if (textView3 != null) {
                                        id = R.id.text4;
                                        AppCompatTextView textView4 = ViewBindings.findChildViewById(inflate, R.id.text4);
                                        if (textView4 != null) {
                                            id = R.id.text_title;
                                            AppCompatTextView textView5 = ViewBindings.findChildViewById(inflate, R.id.text_title);
                                            if (textView5 != null) {
                                                id = R.id.top_bar_layout;
                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.top_bar_layout);
                                                if (constraintLayout != null) {
                                                    return new FragmentRecordBinding((ConstraintLayout) inflate, frameLayout, imageView2, imageView3, scrollView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The banner is loaded into adContainer using the hosting activity; requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    @Override
    public void onFirstResume() {
        FragmentActivity requireActivity = requireActivity();
        ViewBinding dataBinding = binding;
        FrameLayout frameLayout = ((FragmentRecordBinding) dataBinding).adContainer;
        BannerAdLoader.showBanner(requireActivity, frameLayout);
    }

    @Override
    public void initView() {
        ViewBinding dataBinding = binding;
        ScrollView scrollView = ((FragmentRecordBinding) dataBinding).layoutContent;
        // requireContext likewise throws IllegalStateException when the fragment is detached.
        Context requireContext = requireContext();
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext);
        // Only the top padding changes, and it is replaced rather than added to, so repeated calls
        // do not accumulate. For example, a 72 px status bar with 16 px side padding gives padding
        // 16, 72, 16 and the old bottom value.
        scrollView.setPadding(scrollView.getPaddingLeft(), statusBarHeight, scrollView.getPaddingRight(), scrollView.getPaddingBottom());
        ViewBinding dataBinding2 = binding;
        AppCompatImageView btnSend = ((FragmentRecordBinding) dataBinding2).btnSend;
        // Both buttons use the same handler class, told apart by the second argument: 0 for send
        // and 1 for receive.
        ThrottledClicks.setOnClick(btnSend, new app.recordlist.RecordClickHandler(this, 0));
        ViewBinding dataBinding3 = binding;
        AppCompatImageView btnReceive = ((FragmentRecordBinding) dataBinding3).btnReceive;
        ThrottledClicks.setOnClick(btnReceive, new app.recordlist.RecordClickHandler(this, 1));
    }

}
