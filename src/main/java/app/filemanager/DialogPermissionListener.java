/*
 * Result callback for a permission request that ends a chain: it closes the explanation dialog it
 * was given and, only on a grant, runs the caller's function. The branches for types 0 to 6 and
 * default do exactly the same thing, so the type value does not change behaviour.
 */
package app.filemanager;

import android.app.Dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import callback.ResultListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callers pass types 2 and 3 (direct storage requests) and 6 and 7 (the last step of the
 * dispatcher chain).
 */
public final class DialogPermissionListener implements ResultListener {
  public final int type;
  /**
   * Holds the explanation popup that was shown just before the request. The constructor takes a
   * QMUIBaseDialog, but only Dialog's dismiss is used.
   */
  public final Dialog dialog;
  /**
   * Runs after the last grant in a chain. It is skipped when the request is denied.
   */
  public final Function0 onGranted;

  public DialogPermissionListener(final QMUIBaseDialog dialog, final Function0 onGranted, final int type) {
    this.type = type;
    this.dialog = dialog;
    this.onGranted = onGranted;
  }

  /**
   * Gets the request outcome and closes the popup. On a denial, no callback runs and nothing else
   * is signalled.
   */
  @Override
  public final void onResult(final boolean granted) {
    Function0 onPermissionGranted = this.onGranted;
    Dialog permissionExplainPopup = this.dialog;
    switch (this.type) {
      case 0:
        // Both checks run before dismiss, so a null dialog or callback throws and the popup is
        // left on screen.
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        // The popup is dismissed whether or not the permission was granted, so a denial does not
        // leave it open.
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      case 1:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      case 2:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      case 3:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      case 4:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      case 5:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      case 6:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
        break;
      // Handles any type not listed above, for example 7, which PermissionDispatcher passes for
      // the pre-33 storage request. It behaves the same as the numbered cases.
      default:
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          onPermissionGranted.invoke();
        }
    }
  }
}
