/*
 * Adds only the kind number, which ImageViewTarget.setResource reads to choose between
 * setImageBitmap and setImageDrawable.
 */
package imagetarget;

import android.widget.ImageView;

/** An ImageView target showing a Bitmap (kind 0) or a Drawable (any other kind). */
public class BitmapOrDrawableTarget extends ImageViewTarget {
   public final int kind;

   public BitmapOrDrawableTarget(ImageView view, int kind) {
      super(view);
      this.kind = kind;
   }
}
