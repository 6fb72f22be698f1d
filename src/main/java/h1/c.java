package h1;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Reports Integer.MIN_VALUE for both sides and otherwise only stores the request. Every drawable
 * and lifecycle hook here does nothing.
 */
public abstract class c implements Target<Object> {
   public Request c;
   public final int a;
   public final int b;

   public c() {
      // Both dimensions are Integer.MIN_VALUE, i.e. the original size
      if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
         throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
      }
      this.a = Integer.MIN_VALUE;
      this.b = Integer.MIN_VALUE;
   }

   @Override
   public final void removeCallback(SizeReadyCallback callback) {
   }

   @Override
   public final void setRequest(Request request) {
      this.c = request;
   }

   @Override
   public final void onLoadStarted(Drawable drawable) {
   }

   @Override
   public final Request getRequest() {
      return this.c;
   }

   /**
    * Answers synchronously and never keeps the callback, so a(...) has nothing to remove.
    */
   @Override
   public final void getSize(SizeReadyCallback callback) {
      callback.onSizeReady(this.a, this.b);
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
