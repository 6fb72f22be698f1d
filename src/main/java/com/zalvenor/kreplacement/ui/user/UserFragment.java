/*
 * Fragment for a settings-style user screen. Construction builds two page addresses by appending a
 * suffix from a lazily fetched config object to the policyUrl and serviceUrl properties of the
 * global Koin context. createBinding inflates fragment_user and checks that each required child
 * view exists. The resulting binding is read by initView, which attaches a
 * UserFragmentClickListener with a distinct index to each of six items, and by onFirstResume,
 * which hands the ad card to SplashHelper.loadAd. initData starts a UserFragmentLifecycleCoroutine
 * in the view lifecycle scope.
 */
package com.zalvenor.kreplacement.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import com.zalvenor.kreplacement.databinding.FragmentUserBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.views.StatusBarView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;

import splash.SplashHelper;

import app.ui.callbacks.FragmentActivityProvider;
import app.ui.callbacks.UserFragmentClickListener;
import app.ui.callbacks.UserFragmentLifecycleCoroutine;
import app.ui.callbacks.ViewModelLazyProvider;

import config.UrlSuffixProvider;

import coroutines.CoroutineHelpersKt;

import inject.UserTabLookup;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.filemanager.ThrottledClicks;
import kotlin.jvm.internal.Intrinsics;

public final class UserFragment extends BaseFragment<FragmentUserBinding> {

    /**
     * Both strings are fixed at construction, so later changes to the Koin properties or to the
     * suffix are not seen by this fragment.
     */
    public final String policyUrl;
    public final String serviceUrl;

    public UserFragment() {
        // Synchronized lazy: the first getValue, in the policyUrl line, creates the value and the
        // serviceUrl line reuses that same instance, so both addresses end with the same suffix.
        Lazy appConfig = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserTabLookup(this, 22));
        // Passed into the view model delegate below as its activity source.
        FragmentActivityProvider activityProvider = new FragmentActivityProvider(this, 0);
        // view model delegate, not read in this class
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyProvider(this, activityProvider, 0));

        // The property is cast to String and concat is called on it, so policyUrl has to be
        // present in the Koin context before the fragment is constructed. With a property value P
        // and a suffix S, the field holds P followed by S.
        policyUrl = ((String) GlobalContext.INSTANCE.get().getProperty("policyUrl")).concat(((UrlSuffixProvider) appConfig.getValue()).getUrlSuffix());

        // Same composition as policyUrl, using the serviceUrl property and the same suffix object.
        serviceUrl = ((String) GlobalContext.INSTANCE.get().getProperty("serviceUrl")).concat(((UrlSuffixProvider) appConfig.getValue()).getUrlSuffix());
    }

    @Override
    public final void onFirstResume() {
        // requireActivity throws if the fragment is not attached. The ad loader needs the hosting
        // activity as well as the card that will hold the ad.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

        CardView adContainer = binding.adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        // The ad goes into the adContainer card whose presence createBinding already checked.
        SplashHelper.loadAd(requireActivity, adContainer);
    }


    @Override
    public final void initView() {
        // Six items, six listeners: each gets a UserFragmentClickListener built with this fragment
        // and its own index, from 0 for feedback through 5 for save. One listener class tells the
        // items apart only by that index, so changing or swapping an index changes what the
        // listener receives for that item.
        ShapeTextView itemFeedBack = binding.itemFeedBack;
        Intrinsics.checkNotNullExpressionValue(itemFeedBack, "itemFeedBack");
        ThrottledClicks.setOnClick(itemFeedBack, new UserFragmentClickListener(this, 0));

        ShapeTextView itemContactUs = binding.itemContactUs;
        Intrinsics.checkNotNullExpressionValue(itemContactUs, "itemContactUs");
        ThrottledClicks.setOnClick(itemContactUs, new UserFragmentClickListener(this, 1));

        ShapeTextView itemCurrentVersion = binding.itemCurrentVersion;
        Intrinsics.checkNotNullExpressionValue(itemCurrentVersion, "itemCurrentVersion");
        ThrottledClicks.setOnClick(itemCurrentVersion, new UserFragmentClickListener(this, 2));

        AppCompatTextView itemUserProtocol = binding.itemUserProtocol;
        Intrinsics.checkNotNullExpressionValue(itemUserProtocol, "itemUserProtocol");
        ThrottledClicks.setOnClick(itemUserProtocol, new UserFragmentClickListener(this, 3));

        AppCompatTextView itemPrivacyProtocol = binding.itemPrivacyProtocol;
        Intrinsics.checkNotNullExpressionValue(itemPrivacyProtocol, "itemPrivacyProtocol");
        ThrottledClicks.setOnClick(itemPrivacyProtocol, new UserFragmentClickListener(this, 4));

        ShapeTextView itemSave = binding.itemSave;
        Intrinsics.checkNotNullExpressionValue(itemSave, "itemSave");

        ThrottledClicks.setOnClick(itemSave, new UserFragmentClickListener(this, 5));
    }

    @Override
    public final void initData() {
        // Uses the view's lifecycle rather than the fragment's, so the launched coroutine is
        // cancelled when the view is destroyed.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new UserFragmentLifecycleCoroutine(this, null), 3);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        View view = inflater.inflate(R.layout.fragment_user, container, false);

        // id of the first required view that is missing from the layout
        int missingId;
        // Each lookup stores its id in missingId before the null check, so a break leaves the id
        // of the first absent view. The order of the checks therefore decides which view is
        // reported when several are absent.
        missingView:
        {
            missingId = R.id.ad_container;
            CardView adContainer = ViewBindings.findChildViewById(view, missingId);
            if (adContainer == null) {
                break missingView;
            }
            missingId = R.id.btn_back;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            // The dividers, back button, flow, top image, logo, texts, status bar and top bar are
            // only checked for presence and are not passed to the binding.
            missingId = R.id.divider1;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.divider2;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.divider3;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.divider4;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.divider5;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.divider6;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.item_contact_us;
            ShapeTextView itemContactUs = ViewBindings.findChildViewById(view, missingId);
            if (itemContactUs == null) {
                break missingView;
            }
            missingId = R.id.item_current_version;
            ShapeTextView itemCurrentVersion = ViewBindings.findChildViewById(view, missingId);
            if (itemCurrentVersion == null) {
                break missingView;
            }
            missingId = R.id.item_feed_back;
            ShapeTextView itemFeedBack = ViewBindings.findChildViewById(view, missingId);
            if (itemFeedBack == null) {
                break missingView;
            }
            missingId = R.id.item_privacy_protocol;
            AppCompatTextView itemPrivacyProtocol = ViewBindings.findChildViewById(view, missingId);
            if (itemPrivacyProtocol == null) {
                break missingView;
            }
            missingId = R.id.item_save;
            ShapeTextView itemSave = ViewBindings.findChildViewById(view, missingId);
            if (itemSave == null) {
                break missingView;
            }
            missingId = R.id.item_user_protocol;
            AppCompatTextView itemUserProtocol = ViewBindings.findChildViewById(view, missingId);
            if (itemUserProtocol == null) {
                break missingView;
            }
            missingId = R.id.items_flow;
            if ((Flow) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.iv_top;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            // The layout root must be a NestedScrollView; any other root type makes this cast
            // throw ClassCastException before the remaining checks run.
            NestedScrollView rootView = (NestedScrollView) view;
            missingId = R.id.logo;
            if ((QMUIRadiusImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.status_bar_view;
            if ((StatusBarView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.text_logo;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.text_title;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = R.id.top_bar_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            // rootView is passed twice, as the first and the last argument.
            return new FragmentUserBinding(rootView, adContainer, itemContactUs, itemCurrentVersion, itemFeedBack,
                    itemPrivacyProtocol, itemSave, itemUserProtocol, rootView);
        }
        // Reached only through a break. getResourceName turns the id into its full resource name,
        // so a layout lacking divider3, for example, fails with a message naming divider3.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
