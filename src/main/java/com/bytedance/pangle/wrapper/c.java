package com.bytedance.pangle.wrapper;

import android.media.AudioAttributes;
import android.media.MediaFormat;

/* MediaFormat lookups that fall back to a default when the key is absent, plus an AudioAttributes setter. */
public abstract class c {
    /**
     * Each getter returns its default when the key is absent, so -1 means unset. These defaulting
     * overloads need API 29.
     */
    public static int A(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int C(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static float a(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static long c(MediaFormat mediaFormat) {
        // Long.MAX_VALUE, not -1, marks an absent value for this key.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    /**
     * setAllowedCapturePolicy requires API 29 or higher.
     */
    public static void i(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static int u(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }
}
