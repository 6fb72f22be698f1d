/*
 * Declares a ViewBinding with no bound views and no inflate method; getRoot returns null.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogConfirmNormalBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
