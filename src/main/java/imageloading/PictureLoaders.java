// Static helper named by the recovered code; delegates to coil.Coil.imageLoader(Context).
package imageloading;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

public final class PictureLoaders {
    private PictureLoaders() {
    }

    public static ImageLoader get(Context context) {
        return Coil.imageLoader(context);
    }
}
