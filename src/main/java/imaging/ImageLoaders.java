// Static helpers named by the recovered code; each delegates to coil.Coil.imageLoader(Context).
package imaging;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader get(Context context) {
        return Coil.imageLoader(context);
    }

    public static ImageLoader loaderFor(Context context) {
        return Coil.imageLoader(context);
    }
}
