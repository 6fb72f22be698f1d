/*
 * Chains permission requests: each step closes its explanation popup and, on a grant, starts the
 * next request chosen by type. A nearby-devices request (types 1 and 2) leads to contacts,
 * contacts (type 3, via default) leads to storage or media, and that last step hands off to
 * DialogPermissionListener, which finally runs the caller's callback. A denial at any step ends
 * the chain, so the callback never runs.
 */
package app.filemanager;

import android.app.Dialog;
import android.os.Build;
import app.handlers.ReasonDialogOrLog;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import kotlin.jvm.functions.Function0;
import callback.ResultListener;
import request.PermissionTask;
import privacy.dialog.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields hold a dialog, an activity and a Callback, typed Object; a cast throws
 * ClassCastException if the object was built with other types.
 */
public final class PermissionDispatcher implements ResultListener {
  /**
   * Chooses the next step: 0 asks for nearby devices, 1 and 2 ask for contacts, and any other
   * value asks for storage or media.
   */
  public final int type;
  public final Object dialog;
  public final Object activity;
  /**
   * Expected to be a Function0. It is passed along unchanged until the last step of the chain.
   */
  public final Object onGranted;

  public PermissionDispatcher(final int type, final Object dialog, final Object activity, final Object onGranted) {
    this.type = type;
    this.dialog = dialog;
    this.activity = activity;
    this.onGranted = onGranted;
  }

  /**
   * Each branch casts the stored objects, null-checks them, dismisses the popup and, if granted,
   * starts the next request.
   */
  @Override
  public final void onResult(final boolean granted) {
    switch (this.type) {
      case 0: {
        Dialog permissionExplainPopup = (Dialog) this.dialog;
        FragmentActivity activity = (FragmentActivity) this.activity;
        Function0 onPermissionGranted = (Function0) this.onGranted;
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(activity, "$this_requestPermissionCameraByHuawei");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        // Closing the popup before the next request means only the next step's explanation popup
        // is on screen.
        permissionExplainPopup.dismiss();
        if (granted) {
          // Starts the nearby-devices step, which goes on through contacts and storage. So one
          // grant here is not enough for the callback to run.
          PermissionHelper.requestNearbyDevicesPermission(activity, onPermissionGranted);
        }
        break;
      }
      case 1: {
        Dialog permissionExplainPopup = (Dialog) this.dialog;
        FragmentActivity activity = (FragmentActivity) this.activity;
        Function0 onPermissionGranted = (Function0) this.onGranted;
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(activity, "$this_requestPermissionWifiByHuawei");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          // Types 1 and 2 both come from requestNearbyDevicesPermission (the API 33+ branch and
          // the older branch), so they lead to the same contacts step.
          PermissionHelper.requestContactsPermission(activity, onPermissionGranted);
        }
        break;
      }
      case 2: {
        Dialog permissionExplainPopup = (Dialog) this.dialog;
        FragmentActivity activity = (FragmentActivity) this.activity;
        Function0 onPermissionGranted = (Function0) this.onGranted;
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(activity, "$this_requestPermissionWifiByHuawei");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          PermissionHelper.requestContactsPermission(activity, onPermissionGranted);
        }
        break;
      }
      // Reached with type 3 from requestContactsPermission, making this the final storage step.
      default: {
        Dialog permissionExplainPopup = (Dialog) this.dialog;
        FragmentActivity activity = (FragmentActivity) this.activity;
        Function0 onPermissionGranted = (Function0) this.onGranted;
        Intrinsics.checkNotNullParameter(permissionExplainPopup, "$permissionExplainPopup");
        Intrinsics.checkNotNullParameter(activity, "$this_requestPermissionCONTACTSByHuawei");
        Intrinsics.checkNotNullParameter(onPermissionGranted, "$onPermissionGranted");
        permissionExplainPopup.dismiss();
        if (granted) {
          // On API 33+ the three READ_MEDIA permissions are requested. Below 33 the two
          // external-storage permissions are requested instead.
          if (Build.VERSION.SDK_INT >= 33) {
            QMUIBaseDialog popup = DialogFactory.create(activity, "文件读写权限", "获取本地音频、图片和视频数据，用于文件传输等功能");
            popup.show();
            final PermissionTask task = PermissionTask.with(activity).permissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            task.explainReasonCallback = new ReasonDialogOrLog(22);
            // Type 6 just closes the popup and runs the callback. The chain ends here.
            task.request(new DialogPermissionListener(popup, onPermissionGranted, 6));
          } else {
            QMUIBaseDialog popup = DialogFactory.create(activity, "文件读写权限", "获取读写权限是为了实现文件传输等功能");
            popup.show();
            final PermissionTask task = PermissionTask.with(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
            task.explainReasonCallback = new ReasonDialogOrLog(23);
            // Type 7 falls to DialogPermissionListener's default branch, which behaves the same as
            // type 6.
            task.request(new DialogPermissionListener(popup, onPermissionGranted, 7));
          }
        }
        break;
      }
    }
  }
}
