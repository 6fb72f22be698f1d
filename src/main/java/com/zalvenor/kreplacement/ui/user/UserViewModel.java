package com.zalvenor.kreplacement.ui.user;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;

import app.cache.ApiCache;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import inject.UserTabLookup;

import kotlin.LazyThreadSafetyMode;

public final class UserViewModel extends ViewModel implements KoinComponent {


    public UserViewModel() {
        ((ApiCache) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserTabLookup(this, 23)).getValue()).data.getValue();
        // construction always ends with a NullPointerException
        throw null;
    }

    /**
     * Returns GlobalContext.INSTANCE.get(), which the fragment also queries for its url properties.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
