package h1;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/** The size determiner of a d_2 target (Glide keeps its own private): the view, callbacks waiting for a size, the pre-draw listener. */
public final class h_2 {
   public final View a;
   public final ArrayList<SizeReadyCallback> b = new ArrayList<>();
   public g_2 c;

   public h_2(View view) {
      this.a = view;
   }

   /** One side's target size: the layout param, else the laid-out size, else the display's length for wrap_content, else 0 (not known yet). */
   public int a(int viewSize, int paramSize, int paddingSize) {
      if (paramSize - paddingSize > 0) {
         return paramSize - paddingSize;
      }
      if (viewSize - paddingSize > 0) {
         return viewSize - paddingSize;
      }
      if (!a.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
         DisplayMetrics metrics = a.getResources().getDisplayMetrics();
         return Math.max(metrics.widthPixels, metrics.heightPixels);
      }
      return 0;
   }
}
