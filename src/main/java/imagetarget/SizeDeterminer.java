/*
 * Holds what SizeDeterminerLayoutListener works on: the view, the callbacks still waiting for its
 * size and the listener while one is registered; getTargetDimen computes one side at a time.
 */
package imagetarget;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/** The size determiner of an ImageViewTarget (Glide keeps its own private): the view, callbacks waiting for a size, the pre-draw listener. */
public final class SizeDeterminer {
   public final View view;
   public final ArrayList<SizeReadyCallback> callbacks = new ArrayList<>();
   public SizeDeterminerLayoutListener layoutListener;

   public SizeDeterminer(View view) {
      this.view = view;
   }

   /** One side's target size: the layout param, else the laid-out size, else the display's length for wrap_content, else 0 (not known yet). */
   public int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
      // Padding comes off the layout param first; e.g. width 300 with padding 20 gives 280, while
      // MATCH_PARENT (-1) or WRAP_CONTENT (-2) go negative and fall through to the next case.
      if (paramSize - paddingSize > 0) {
         return paramSize - paddingSize;
      }
      if (viewSize - paddingSize > 0) {
         return viewSize - paddingSize;
      }
      if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
         DisplayMetrics metrics = view.getResources().getDisplayMetrics();
         return Math.max(metrics.widthPixels, metrics.heightPixels);
      }
      return 0;
   }
}
