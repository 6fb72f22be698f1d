/*
 * Subclasses get size reporting and request storage ready-made, and since every method here is
 * final they can only add what Target leaves open, such as onResourceReady. getSize answers at
 * once on the caller's thread with the two stored SIZE_ORIGINAL values, so a load through this
 * target never waits on layout.
 */
package imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Reports Target.SIZE_ORIGINAL for both sides and otherwise only stores the request. Every drawable
 * and lifecycle hook here does nothing.
 */
public abstract class OriginalSizeTarget implements Target<Object> {
   /**
    * Null until setRequest runs; public, so other code may read or replace it directly.
    */
   public Request request;
   public final int width;
   public final int height;

   public OriginalSizeTarget() {
      // Both dimensions are Target.SIZE_ORIGINAL, the original size
      if (!Util.isValidDimensions(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)) {
         throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
      }
      // Both sides are fixed here and never change, so every getSize call reports the same pair.
      this.width = Target.SIZE_ORIGINAL;
      this.height = Target.SIZE_ORIGINAL;
   }

   @Override
   public final void removeCallback(SizeReadyCallback callback) {
   }

   @Override
   public final void setRequest(Request request) {
      this.request = request;
   }

   @Override
   public final void onLoadStarted(Drawable drawable) {
   }

   @Override
   public final Request getRequest() {
      return this.request;
   }

   /**
    * Answers synchronously and never keeps the callback, so removeCallback has nothing to remove.
    */
   @Override
   public final void getSize(SizeReadyCallback callback) {
      callback.onSizeReady(this.width, this.height);
   }

   @Override
   public final void onLoadFailed(Drawable drawable) {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
