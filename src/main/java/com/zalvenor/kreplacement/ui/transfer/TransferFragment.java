/*
 * Entry screen of the transfer feature, with receive, send and transfer-record buttons and an ad
 * slot. createBinding inflates the layout and checks every expected child. initView pads the
 * content below the status bar and wires the three buttons, and initData collects view-model
 * output for the life of the view. onFirstResume loads an ad into the card. The binding field is
 * only read after createBinding has filled it, and each use asserts it non-null.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import app.change.FragmentActivityProvider;
import app.change.FragmentViewModelFactory;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.splash.AdHelper;
import app.transfer.TransferClickListener;
import app.transfer.TransferFragmentAction;
import app.transfer.TransferFragmentCollector;

import com.allen.library.shape.ShapeConstraintLayout;
import app.filemanager.ThrottledClicks;
import com.zalvenor.kreplacement.databinding.FragmentTransferBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.R;

import coroutines.CoroutineHelpersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransferFragment extends BaseFragment<FragmentTransferBinding> {
    /**
     * Built on first read without locking (LazyThreadSafetyMode.NONE), so it is meant to be read
     * from a single thread.
     */
    public final Lazy viewModel;

    public TransferFragment() {
        // Provider handed to the view-model factory; nothing is built until viewModel is first
        // read.
        FragmentActivityProvider fragmentActivityProvider = new FragmentActivityProvider(this, 21);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, fragmentActivityProvider, 21));
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void onFirstResume() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while attached.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        CardView adContainer = ((FragmentTransferBinding) viewBinding).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        // The ad is placed inside adContainer, the card kept in the binding for this purpose.
        AdHelper.loadAd(requireActivity, adContainer);
    }

    @Override
    public final void initData() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched in the view lifecycle scope, so the collector is cancelled when the fragment's
        // view is destroyed, and it runs again only if initData is called again.
        CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new TransferFragmentCollector(this, null), 3);
    }

    @Override
    public final void initView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View layoutContent = ((FragmentTransferBinding) viewBinding).layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "layoutContent");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The status bar height in pixels becomes the top padding, so the scroll content starts
        // below the bar. Left, right and bottom padding keep the values from the layout.
        int topPadding = QMUIStatusBarHelper.getStatusbarHeight(requireContext);
        layoutContent.setPadding(layoutContent.getPaddingLeft(), topPadding, layoutContent.getPaddingRight(), layoutContent.getPaddingBottom());
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ShapeConstraintLayout btnReceive = ((FragmentTransferBinding) viewBinding2).btnReceive;
        Intrinsics.checkNotNullExpressionValue(btnReceive, "btnReceive");
        // Receive button, wired through BaseFragment's camera helper with action 0 and listener 0.
        BaseFragment.setCameraClickListener(this, btnReceive, new TransferFragmentAction(this, 0), new TransferClickListener(this, 0));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ShapeConstraintLayout btnSend = ((FragmentTransferBinding) viewBinding3).btnSend;
        Intrinsics.checkNotNullExpressionValue(btnSend, "btnSend");
        // Send button, wired the same way through the storage helper with action 1 and listener 1.
        BaseFragment.setStorageClickListener(this, btnSend, new TransferFragmentAction(this, 1), new TransferClickListener(this, 1));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        // Looked up by id on the root rather than through the binding, which has no field for it.
        // If the view is absent, no listener is set.
        View viewById = ((FragmentTransferBinding) viewBinding4).rootView.findViewById(R.id.btn_transfer_record);
        if (viewById != null) {
            // Listener index 2 handles the record button.
            ThrottledClicks.setOnClick(viewById, new TransferClickListener(this, 2));
        }
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_transfer, viewGroup, false);
        // i holds the id being checked at each step, so a failed lookup reports the first missing
        // view by its resource name.
        int i = R.id.ad_container;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (cardView != null) {
            i = R.id.btn_back;
            // This view and most others below are checked for presence only and are not stored in
            // the binding.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_back)) != null) {
                i = R.id.btn_receive;
                ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_receive);
                if (shapeConstraintLayout != null) {
                    i = R.id.btn_send;
                    ShapeConstraintLayout shapeConstraintLayout2 = (ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_send);
                    if (shapeConstraintLayout2 != null) {
                        i = R.id.btn_transfer_record;
                        if (((ShapeConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btn_transfer_record)) != null) {
                            i = R.id.iv_1;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_1)) != null) {
                                i = R.id.iv_2;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_2)) != null) {
                                    i = R.id.iv_3;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_3)) != null) {
                                        i = R.id.layout_content;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.layout_content);
                                        if (nestedScrollView != null) {
                                            i = R.id.ll_receive;
                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_receive)) != null) {
                                                i = R.id.ll_send;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_send)) != null) {
                                                    i = R.id.ll_transfer_record;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_transfer_record)) != null) {
                                                        i = R.id.text1;
                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text1)) != null) {
                                                            i = R.id.text2;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text2)) != null) {
                                                                i = R.id.text3;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text3)) != null) {
                                                                    i = R.id.text4;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text4)) != null) {
                                                                        i = R.id.text_title;
                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_title)) != null) {
                                                                            i = R.id.top_bar_layout;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.top_bar_layout)) != null) {
                                                                                i = R.id.tv_receive;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_receive)) != null) {
                                                                                    i = R.id.tv_send;
                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_send)) != null) {
                                                                                        i = R.id.tv_transfer_record;
                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_transfer_record)) != null) {
                                                                                            // Only the root, the ad card, the two buttons and
                                                                                            // the scroll content are kept in the binding. Every
                                                                                            // other checked view still has to exist in the
                                                                                            // layout.
                                                                                            return new FragmentTransferBinding((ConstraintLayout) inflate, cardView, shapeConstraintLayout, shapeConstraintLayout2, nestedScrollView);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the missing child, so every
        // checked id must stay in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
