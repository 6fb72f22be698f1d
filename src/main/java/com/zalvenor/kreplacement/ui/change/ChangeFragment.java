/*
 * Builds the change screen on BaseFragment's hooks. createBinding inflates fragment_change and
 * checks its views. initView wires the receive and send buttons and fills the image carousel.
 * initData starts a coroutine tied to the view's lifecycle, and onFirstResume shows a banner ad in
 * the ad container. initView and onFirstResume read the shared binding field, so they need a live
 * view, and the view model is only created when its Lazy is first read.
 */
package com.zalvenor.kreplacement.ui.change;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.change.ChangeClickListener;
import app.change.ChangeRepeatCoroutine;
import app.change.FragmentActivityProvider;
import app.change.TabSwitchAdLambda;
import app.change.FragmentViewModelFactory;
import app.splash.BannerAdLoader;

import kotlin.collections.CollectionsKt;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import kotlin.LazyKt;
import com.zalvenor.kreplacement.databinding.FragmentChangeBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel;
import com.zalvenor.kreplacement.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.Indicator;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import coroutines.CoroutineHelpersKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeFragment extends BaseFragment<FragmentChangeBinding> {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so value should only be read from one thread.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, new FragmentActivityProvider(this, 6), 6));

    /** The insert-ad flag's view model. */
    public final Lazy<TabSwitchInsertAdViewModel> getViewModel() {
        // Returns the Lazy wrapper itself, and the view model is only built when a caller reads
        // its value.
        return viewModel$delegate;
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void onFirstResume() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        ViewBinding currentBinding = this.binding;
        // A null binding throws a NullPointerException here instead of failing later inside the ad
        // call.
        Intrinsics.checkNotNull(currentBinding);
        CardView adContainer = ((FragmentChangeBinding) currentBinding).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        BannerAdLoader.showBanner(activity, adContainer);
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void initData() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The coroutine runs in the view lifecycle's scope rather than the fragment's, so it is
        // cancelled when the view is destroyed.
        CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new ChangeRepeatCoroutine(this, null), 3);
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void initView() {
        ViewBinding receiveBinding = this.binding;
        Intrinsics.checkNotNull(receiveBinding);
        ShapeTextView btnReceive = ((FragmentChangeBinding) receiveBinding).btnReceive;
        Intrinsics.checkNotNullExpressionValue(btnReceive, "btnReceive");
        // The receive button goes through setCameraClickListener and the send button through
        // setStorageClickListener. Each gets a TabSwitchAdLambda and a ChangeClickListener built
        // with this fragment, using index 0 for receive and 1 for send.
        setCameraClickListener(this, btnReceive, new TabSwitchAdLambda(this, 0), new ChangeClickListener(this, 0));
        ViewBinding sendBinding = this.binding;
        Intrinsics.checkNotNull(sendBinding);
        ShapeTextView btnSend = ((FragmentChangeBinding) sendBinding).btnSend;
        Intrinsics.checkNotNullExpressionValue(btnSend, "btnSend");
        BaseFragment.setStorageClickListener(this, btnSend, new TabSwitchAdLambda(this, 1), new ChangeClickListener(this, 1));
        ViewBinding bannerBinding = this.binding;
        Intrinsics.checkNotNull(bannerBinding);
        // The banner is looked up on the root because FragmentChangeBinding keeps only five views.
        // createBinding already required this view, so it is found in the layout inflated there.
        Banner banner = (Banner) ((FragmentChangeBinding) bannerBinding).getRoot().findViewById(R.id.banner);
        if (banner != null) {
            // Three drawable IDs, shown as pages in this order.
            List<Integer> list = CollectionsKt.listOf(new Integer[]{R.drawable.ic_banner_1, R.drawable.ic_banner_2, R.drawable.ic_banner_3});
            banner.setAdapter(new ChangeBannerAdapter(list));
            // Ties the banner to the view lifecycle owner, the same owner whose scope initData
            // uses.
            banner.addBannerLifecycleObserver(getViewLifecycleOwner());
            ViewBinding indicatorBinding = this.binding;
            Intrinsics.checkNotNull(indicatorBinding);
            // The indicator is also looked up on the root. Casting it to Indicator relies on
            // banner_indicator being a CircleIndicator, which createBinding checked.
            banner.setIndicator((Indicator) ((FragmentChangeBinding) indicatorBinding).getRoot().findViewById(R.id.banner_indicator), false);
        }
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_change, container, false);
        // id is set to each view's ID before its lookup, so the exception names the first view
        // that is missing. For example, if btn_send is absent, the checks stop there and the
        // message gives btn_send's resource name.
        int id = R.id.ad_container;
        CardView adContainer = (CardView) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            id = R.id.banner;
            if ((Banner) ViewBindings.findChildViewById(view, R.id.banner) != null) {
                id = R.id.banner_indicator;
                if ((CircleIndicator) ViewBindings.findChildViewById(view, R.id.banner_indicator) != null) {
                    id = R.id.btn_back;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back) != null) {
                        id = R.id.btn_receive;
                        ShapeTextView btnReceive = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.btn_receive);
                        if (btnReceive != null) {
                            id = R.id.btn_send;
                            ShapeTextView btnSend = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.btn_send);
                            if (btnSend != null) {
                                id = R.id.cl_receive;
                                if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_receive) != null) {
                                    id = R.id.cl_send;
                                    if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_send) != null) {
                                        id = R.id.iv_new;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_new) != null) {
                                            id = R.id.iv_old;
                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_old) != null) {
                                                id = R.id.layout_content;
                                                NestedScrollView layoutContent = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.layout_content);
                                                if (layoutContent != null) {
                                                    id = R.id.text1;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text1) != null) {
                                                        id = R.id.text2;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text2) != null) {
                                                            id = R.id.text3;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text3) != null) {
                                                                id = R.id.text4;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text4) != null) {
                                                                    id = R.id.text_title;
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_title) != null) {
                                                                        id = R.id.top_bar_layout;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_bar_layout) != null) {
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // layout's top view must be one.
                                                                            return new FragmentChangeBinding((ConstraintLayout) view, adContainer, btnReceive, btnSend, layoutContent);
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
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
