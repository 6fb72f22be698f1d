package com.zalvenor.kreplacement.ui.user;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f;

import cache.ApiCache;

import component.KoinComponentHolder;

import container.KoinApp;

import inject.InjectInitializer;

import lazy.LazyMode;

public final class UserViewModel extends ViewModel implements KoinComponentHolder {


    public UserViewModel() {
        androidx.room.util.a_2.s(((ApiCache) d_2.G(LazyMode.SYNCHRONIZED, new InjectInitializer(this, 23)).getValue()).data.getValue());
        // construction always ends with a NullPointerException
        throw null;
    }

    /**
     * Returns f.s(), which the fragment also queries for its url properties.
     */
    @Override
    public final KoinApp getImageLoader() {
        return f.s();
    }
}
