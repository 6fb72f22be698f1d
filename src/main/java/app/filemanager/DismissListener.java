/*
 * Dialog dismiss listener that runs an optional callback. A null callback makes dismissal do
 * nothing.
 */
package app.filemanager;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public final Function0 callback;

  public DismissListener(final Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onDismiss(final DialogInterface dialog) {
    Function0 callback = this.callback;
    if (callback != null) {
      callback.invoke();
    }
  }
}
