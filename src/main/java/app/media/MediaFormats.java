/*
 * Static wrappers over MediaFormat's default-taking getters, returning a sentinel for a missing
 * key where the single-argument getters fail, plus one AudioAttributes.Builder setter.
 */
package app.media;

import android.media.AudioAttributes;
import android.media.MediaFormat;

/* MediaFormat lookups that fall back to a default when the key is absent, plus an AudioAttributes setter. */
public abstract class MediaFormats {
    /**
     * Each getter returns its default when the key is absent, so -1 means unset. These defaulting
     * overloads need API 29.
     */
    public static int getChannelCount(MediaFormat mediaFormat) {
        // A format lacking channel-count returns -1, so callers check for it before using the
        // value as a count or divisor.
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE, not -1, marks an absent value for this key.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    /**
     * setAllowedCapturePolicy requires API 29 or higher.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        // Takes one of the AudioAttributes ALLOW_CAPTURE_BY_ constants; the builder changes in
        // place, so its returned self is dropped.
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }
}
