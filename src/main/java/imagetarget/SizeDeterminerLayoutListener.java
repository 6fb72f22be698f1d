/*
 * Each pre-draw measures both sides through the determiner's getTargetDimen. Once neither side is
 * still unknown, it hands the pair to every waiting callback, unregisters itself and empties the
 * determiner's list; until then the next pre-draw tries again.
 */
package imagetarget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Before each draw, hands the view's size to the callbacks waiting in its size determiner once both sides are known. */
public final class SizeDeterminerLayoutListener implements ViewTreeObserver.OnPreDrawListener {
   /**
    * Weak, so the registered listener does not keep the determiner alive; once it is collected,
    * onPreDraw does nothing.
    */
   private final WeakReference<SizeDeterminer> ref;

   public SizeDeterminerLayoutListener(SizeDeterminer sizeDeterminer) {
      this.ref = new WeakReference<>(sizeDeterminer);
   }

   @Override
   public boolean onPreDraw() {
      SizeDeterminer sizeDeterminer = ref.get();
      if (sizeDeterminer == null || sizeDeterminer.callbacks.isEmpty()) {
         return true;
      }
      View view = sizeDeterminer.view;
      ViewGroup.LayoutParams params = view.getLayoutParams();
      int width = sizeDeterminer.getTargetDimen(view.getWidth(), params != null ? params.width : 0, view.getPaddingLeft() + view.getPaddingRight());
      int height = sizeDeterminer.getTargetDimen(view.getHeight(), params != null ? params.height : 0, view.getPaddingTop() + view.getPaddingBottom());
      if ((width > 0 || width == Target.SIZE_ORIGINAL) && (height > 0 || height == Target.SIZE_ORIGINAL)) {
         // Iterates over a copy, so a callback that adds or removes entries during onSizeReady
         // cannot break the loop.
         for (SizeReadyCallback callback : new ArrayList<>(sizeDeterminer.callbacks)) {
            callback.onSizeReady(width, height);
         }
         ViewTreeObserver observer = view.getViewTreeObserver();
         // Removing a listener from an observer that is no longer alive throws, so a dead observer
         // is left alone.
         if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
         }
         sizeDeterminer.layoutListener = null;
         sizeDeterminer.callbacks.clear();
      }
      return true;
   }
}
