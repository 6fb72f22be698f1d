package h1;

import android.graphics.drawable.Drawable;

import k1.m_2;

/**
 * Reports Integer.MIN_VALUE for both sides and otherwise only stores the request. Every drawable
 * and lifecycle hook here does nothing.
 */
public abstract class c implements f {
   public g1.c c;
   public final int a;
   public final int b;

   public c() {
      // Both dimensions are Integer.MIN_VALUE, i.e. the original size
      if (!m_2.k(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
         throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
      }
      this.a = Integer.MIN_VALUE;
      this.b = Integer.MIN_VALUE;
   }

   @Override
   public final void a(e_2 callback) {
   }

   @Override
   public final void b(g1.c request) {
      this.c = request;
   }

   @Override
   public final void d(Drawable drawable) {
   }

   @Override
   public final g1.c e() {
      return this.c;
   }

   /**
    * Answers synchronously and never keeps the callback, so a(...) has nothing to remove.
    */
   @Override
   public final void g(e_2 callback) {
      ((g1.g_2)callback).m(this.a, this.b);
   }

   @Override
   public final void h(Drawable drawable) {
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
