/*
 * A Glide target for an ImageView that stores its Request in the view under Glide's custom-target
 * tag id and shows each resource, placeholder or error drawable. getSize answers at once when both
 * dimensions are known from layout or layout params. Otherwise it queues the callback on the
 * SizeDeterminer and registers a single pre-draw listener. onLoadCleared removes that listener,
 * drops the waiting callbacks and stops any animation. Resources go through setResource, which
 * starts an Animatable resource and keeps it so that onStart and onStop can control it.
 */
package imagetarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

/**
 * Shows the loaded resource in an ImageView and keeps the request in a view tag. Size callbacks
 * wait until layout gives a usable size.
 */
public abstract class ImageViewTarget extends BaseTarget<Object> {
   /**
    * The animated resource currently shown, or null; setResource keeps this in step with what the
    * view displays.
    */
   public Animatable animatable;
   public final View view;
   /**
    * Built from the same view. It holds the pending size callbacks and the pre-draw listener while
    * the size is still unknown.
    */
   public final SizeDeterminer sizeDeterminer;

   public ImageViewTarget(ImageView view) {
      this.view = view;
      this.sizeDeterminer = new SizeDeterminer(view);
   }

   @Override
   public final void removeCallback(SizeReadyCallback callback) {
      // A callback that was never queued, or was already answered, is not found, and the list
      // stays unchanged.
      this.sizeDeterminer.callbacks.remove(callback);
   }

   @Override
   public final void setRequest(Request request) {
      // Using Glide's own tag id means plain setTag calls on the view do not overwrite the
      // request. getRequest reads it back from the same id.
      this.view.setTag(R.id.glide_custom_view_target_tag, request);
   }

   @Override
   public final void onResourceReady(Object resource, Transition<? super Object> transition) {
      // The resource is shown straight away through setResource, with no transition step.
      this.setResource(resource);
   }

   @Override
   public final void onLoadStarted(Drawable drawable) {
      // null passes both casts in setResource, so this empties the view and drops the kept
      // Animatable before the placeholder is shown.
      this.setResource(null);
      ((ImageView)this.view).setImageDrawable(drawable);
   }

   @Override
   public final Request getRequest() {
      // A null tag means no request. Any other non-request object under this tag id throws instead
      // of being read as no request.
      Object tag = this.view.getTag(R.id.glide_custom_view_target_tag);
      Request request;
      if (tag != null) {
         if (!(tag instanceof Request)) {
            throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
         }
         request = (Request)tag;
      } else {
         request = null;
      }
      return request;
   }

   @Override
   public final void onLoadCleared(Drawable drawable) {
      SizeDeterminer sizeDeterminer = this.sizeDeterminer;
      ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
      // removeOnPreDrawListener must not be called on an observer that is no longer alive.
      if (viewTreeObserver.isAlive()) {
         viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.layoutListener);
      }

      // Dropping the listener and the pending callbacks means none of them receive a size after
      // clearing.
      sizeDeterminer.layoutListener = null;
      sizeDeterminer.callbacks.clear();
      // The animation is stopped here first, because setResource(null) only clears the field and
      // does not stop it.
      Animatable animatable = this.animatable;
      if (animatable != null) {
         animatable.stop();
      }

      this.setResource(null);
      ((ImageView)this.view).setImageDrawable(drawable);
   }

   @Override
   public final void getSize(SizeReadyCallback callback) {
      SizeDeterminer sizeDeterminer = this.sizeDeterminer;
      View view = sizeDeterminer.view;
      int paddingLeft = view.getPaddingLeft();
      int horizontalPadding = view.getPaddingRight() + paddingLeft;
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Missing layout params count as 0.
      int paramWidth = layoutParams != null ? layoutParams.width : 0;
      // getTargetDimen combines the view's current width, the width param and the horizontal
      // padding into the width to load. The height below is worked out the same way.
      int width = sizeDeterminer.getTargetDimen(view.getWidth(), paramWidth, horizontalPadding);
      View heightView = sizeDeterminer.view;
      int paddingTop = heightView.getPaddingTop();
      int verticalPadding = heightView.getPaddingBottom() + paddingTop;
      ViewGroup.LayoutParams heightLayoutParams = heightView.getLayoutParams();
      int paramHeight = heightLayoutParams != null ? heightLayoutParams.height : 0;
      int height = sizeDeterminer.getTargetDimen(heightView.getHeight(), paramHeight, verticalPadding);
      // Target.SIZE_ORIGINAL passes as a known size. Example: width 300 with height 0 waits, while
      // 300 with 200 answers at once.
      if (width <= 0 && width != Target.SIZE_ORIGINAL || height <= 0 && height != Target.SIZE_ORIGINAL) {
         // Size not known yet: remember the callback and wait for the next pre-draw pass
         ArrayList callbacks = sizeDeterminer.callbacks;
         // Repeat requests are registered only once.
         if (!callbacks.contains(callback)) {
            callbacks.add(callback);
         }
         // At most one pre-draw listener is added, and a non-null field means it is registered.
         if (sizeDeterminer.layoutListener == null) {
            // The listener is given the SizeDeterminer, whose callbacks list holds every callback
            // that is waiting.
            heightView.getViewTreeObserver().addOnPreDrawListener(sizeDeterminer.layoutListener = new SizeDeterminerLayoutListener(sizeDeterminer));
         }
      } else {
         // With a known size, the callback is answered during this call and never queued.
         callback.onSizeReady(width, height);
      }
   }

   @Override
   public final void onLoadFailed(Drawable drawable) {
      this.setResource(null);
      ((ImageView)this.view).setImageDrawable(drawable);
   }

   /**
    * This only works when this is a BitmapOrDrawableTarget. A kind of 0 takes a Bitmap and any other value a Drawable; a
    * wrong type throws ClassCastException.
    */
   public final void setResource(Object resource) {
      BitmapOrDrawableTarget target = (BitmapOrDrawableTarget)this;
      int kind = target.kind;
      View view = target.view;
      switch (kind) {
         case 0: {
            // With kind 0, a null resource calls setImageBitmap(null) and leaves the view empty.
            Bitmap bitmap = (Bitmap)resource;
            ((ImageView)view).setImageBitmap(bitmap);
            break;
         }
         default: {
            // Any kind other than 0, negative values included, takes this branch.
            Drawable drawable = (Drawable)resource;
            ((ImageView)view).setImageDrawable(drawable);
            break;
         }
      }

      // Only animatable resources are kept. Otherwise the field is cleared so onStart and onStop
      // skip it.
      if (resource instanceof Animatable) {
         (this.animatable = (Animatable)resource).start();
      } else {
         this.animatable = null;
      }
   }

   /**
    * Also used as toString: "Target for: " followed by the view's own toString.
    */
   public final String describe() {
      return "Target for: " + this.view;
   }

   @Override
   public final void onStart() {
      // Restarts a kept animation when the target starts again, and does nothing for a resource
      // that is not animatable.
      Animatable animatable = this.animatable;
      if (animatable != null) {
         animatable.start();
      }
   }

   @Override
   public final void onStop() {
      Animatable animatable = this.animatable;
      if (animatable != null) {
         animatable.stop();
      }
   }

   @Override
   public final String toString() {
      return this.describe();
   }
}
