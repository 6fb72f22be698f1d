package h1;

import android.widget.ImageView;

/** An ImageView target showing a Bitmap (d = 0) or a Drawable (any other d). */
public class b extends d_2 {
   public final int d;

   public b(ImageView view, int d) {
      super(view);
      this.d = d;
   }
}
