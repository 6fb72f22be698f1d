/*
 * Feeds a Banner carousel whose items are drawable resource IDs. Each bind loads that page's image
 * into the holder's ImageView with its own Coil request.
 */
package com.zalvenor.kreplacement.ui.change;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import coil.request.ImageRequest;

import coil.ImageLoader;
import coil.Coil;

import java.util.List;

public final class ChangeBannerAdapter extends BannerImageAdapter<Integer> {
    public ChangeBannerAdapter(List<Integer> list) {
        super(list);
    }

    @Override
    public final void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
        // Unboxed before anything else, so a null entry in the list fails here with a
        // NullPointerException.
        int imageRes = data.intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView imageView = holder.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        // The resource ID itself is the Coil data. The request is enqueued, so the image is set
        // after this method returns.
        builder.data(Integer.valueOf(imageRes));
        builder.target(imageView);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
    }
}
