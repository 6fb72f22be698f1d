/*
 * Adds a DefaultDecoration built from the RecyclerView's context. The caller's block configures
 * the decoration before it is attached, so its settings already apply when the decoration first
 * draws.
 */
package app.filemanager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenor.kreplacement.extensions.DefaultDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerDecorations {
  public static final void addDefaultDecoration(RecyclerView v, final Function1 block) {
    Context cont = v.getContext();
    Intrinsics.checkNotNullExpressionValue(cont, "getContext(...)");
    DefaultDecoration d = new DefaultDecoration(cont);
    block.invoke(d);
    v.addItemDecoration(d);
  }
}
