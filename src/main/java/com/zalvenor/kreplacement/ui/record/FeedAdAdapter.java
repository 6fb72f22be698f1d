/*
 * Shows a single feed ad inside a card. onCreateViewHolder inflates the ad container layout and
 * throws, naming the resource, if the ad_container card is missing. Each bind passes the activity
 * given to the constructor and that card to FeedAdLoader.show, which fills the card.
 */
package com.zalvenor.kreplacement.ui.record;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import splash.FeedAdLoader;

import kotlin.jvm.internal.Intrinsics;
import com.zalvenor.kreplacement.databinding.ItemAdContainerBinding;
import com.zalvenor.kreplacement.R;

public final class FeedAdAdapter extends RecyclerView.Adapter<FeedAdAdapter.FeedAdViewHolder> {

    /**
     * Kept for the adapter's lifetime and passed to FeedAdLoader on every bind, so the adapter
     * should not outlive the screen that created it.
     */
    public final Activity activity;

    public static final class FeedAdViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdContainerBinding binding;

        public FeedAdViewHolder(ItemAdContainerBinding itemAdContainerBinding) {
            super(itemAdContainerBinding.rootView);
            binding = itemAdContainerBinding;
        }
    }

    public FeedAdAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(FeedAdViewHolder feedAdViewHolder, int position) {
        Intrinsics.checkNotNullParameter(feedAdViewHolder, "holder");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        CardView adContainer = feedAdViewHolder.binding.cardView;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        // Runs on every bind, so when the row is rebound, for example after it scrolls out of view
        // and back, show is called again with the same container.
        FeedAdLoader.show(activity, adContainer);
    }

    @Override
    public FeedAdAdapter.FeedAdViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad_container, viewGroup, false);
        CardView adContainer = ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer == null) {
            String resourceName = view.getResources().getResourceName(R.id.ad_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root is cast to ConstraintLayout; the binding's card view is the ad_container
        // card found above.
        ItemAdContainerBinding binding = new ItemAdContainerBinding((ConstraintLayout) view, adContainer);
        return new FeedAdViewHolder(binding);
    }

    // getItemCount()
    @Override
    public int getItemCount() {
        // The count is fixed at one, so the adapter always holds exactly one ad row.
        return 1;
    }
}
