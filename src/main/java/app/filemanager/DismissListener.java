package app.filemanager;

import android.content.DialogInterface;

import functions.Callback;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public final Callback callback;

  public DismissListener(final Callback callback) {
    this.callback = callback;
  }

  @Override
  public final void onDismiss(final DialogInterface dialog) {
    Callback callback = this.callback;
    // The callback is optional. A null callback makes dismissal a no-op.
    if (callback != null) {
      callback.invoke();
    }
  }
}
