// Static helper named by the recovered code; delegates to coil.Coil.imageLoader(Context).
package imageloader;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

public final class ImageLoaderProvider {
    private ImageLoaderProvider() {
    }

    public static ImageLoader get(Context context) {
        return Coil.imageLoader(context);
    }
}
