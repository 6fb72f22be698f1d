/*
 * Permission lists, a combined permission check, and helpers that show an explanation popup, then
 * request permissions through PermissionTask. The requests for storage, contacts and nearby
 * devices each pass the outcome to a listener. Contacts and nearby-devices requests chain through
 * PermissionDispatcher so that the callback runs only after every later step is also granted. Each
 * request branches on API level 33.
 */
package app.filemanager;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import app.handlers.ReasonDialogOrLog;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.permissionx.guolindev.PermissionX;
import kotlin.jvm.functions.Function0;
import request.PermissionTask;
import privacy.dialog.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionHelper {
  /**
   * Checked by hasStoragePermissions on API 33+: media, contacts and the Wi-Fi and network-state
   * permissions, including NEARBY_WIFI_DEVICES.
   */
  public static final List<String> mediaAndNetworkPermissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_NETWORK_STATE"});
  /**
   * Checked by hasStoragePermissions below API 33: external storage, contacts, Wi-Fi and network
   * state, plus coarse and fine location.
   */
  public static final List<String> storageAndLocationPermissions = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
  /**
   * Same as the API 33+ set, with CAMERA added.
   */
  public static final List<String> cameraMediaPermissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_NETWORK_STATE"});
  /**
   * Same as the pre-33 set, with CAMERA added.
   */
  public static final List<String> cameraStoragePermissions = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
  public static final List<String> storagePermission = CollectionsKt.listOf("android.permission.WRITE_EXTERNAL_STORAGE");
  public static final List<String> mediaPermissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});

  /**
   * Despite its name, this also needs contacts, Wi-Fi and, depending on version, nearby-device or
   * location permissions. It returns false at the first permission that is not granted.
   */
  public static final boolean hasStoragePermissions(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    if (Build.VERSION.SDK_INT >= 33) {
      for(String permission : mediaAndNetworkPermissions) {
        if (!PermissionX.isGranted(context, permission)) {
          return false;
        }
      }
    } else {
      for(String permission : storageAndLocationPermissions) {
        if (!PermissionX.isGranted(context, permission)) {
          return false;
        }
      }
    }

    // On API 30+ all-files access is also required. For example, on API 33 with all nine
    // permissions granted but no all-files access, the result is false. Below 30 this final check
    // always passes.
    return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : true;
  }

  /**
   * The contacts step of the chain. It does not null-check activity, unlike
   * requestStoragePermission.
   */
  public static final void requestContactsPermission(final FragmentActivity activity, final Function0 onPermissionGranted) {
    Dialog popup = DialogFactory.create(activity, "通讯录权限", "获取通讯录权限用于提供联系人传输服务");
    // The popup is shown before the request so the explanation stays visible while the system
    // prompt is up. PermissionDispatcher dismisses it.
    popup.show();
    final PermissionTask task = PermissionTask.with(activity).permissions(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
    task.explainReasonCallback = new ReasonDialogOrLog(21);
    // Type 3 reaches PermissionDispatcher's default branch, so a grant here goes on to storage or
    // media instead of running the callback directly.
    task.request(new PermissionDispatcher(3, popup, activity, onPermissionGranted));
  }

  /**
   * A standalone storage request: listener types 2 and 3 dismiss the popup and run the callback
   * directly on a grant, with no further chaining.
   */
  public static final void requestStoragePermission(final FragmentActivity activity, final Function0 onPermissionGranted) {
    Intrinsics.checkNotNullParameter(activity, "<this>");
    if (Build.VERSION.SDK_INT >= 33) {
      QMUIBaseDialog popup = DialogFactory.create(activity, "文件读写权限", "获取本地音频、图片和视频数据，用于文件传输等功能");
      popup.show();
      PermissionTask task = PermissionTask.with(activity).permissions(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
      // Each request has its own ReasonDialogOrLog code, which is set before request() is called.
      task.explainReasonCallback = new ReasonDialogOrLog(10);
      task.request(new DialogPermissionListener(popup, onPermissionGranted, 2));
    } else {
      QMUIBaseDialog popup = DialogFactory.create(activity, "文件读写权限", "获取读写权限是为了实现文件管理删除等功能");
      popup.show();
      PermissionTask task = PermissionTask.with(activity).permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
      task.explainReasonCallback = new ReasonDialogOrLog(11);
      task.request(new DialogPermissionListener(popup, onPermissionGranted, 3));
    }
  }

  /**
   * The first step of the full chain: nearby devices, then contacts, then storage. The callback
   * runs only if all three are granted.
   */
  public static final void requestNearbyDevicesPermission(final FragmentActivity activity, final Function0 onPermissionGranted) {
    Dialog permissionExplainPopup;
    PermissionTask nearbyPermissionsTask;
    // API 33+ uses NEARBY_WIFI_DEVICES. Older versions ask for location instead, with different
    // popup text.
    if (Build.VERSION.SDK_INT >= 33) {
      permissionExplainPopup = DialogFactory.create(activity, "附近的设备权限", "获取附近的设备权限是为了用于建立传输连接，提供传输服务");
      permissionExplainPopup.show();
      nearbyPermissionsTask = PermissionTask.with(activity).permissions(new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_NETWORK_STATE"});
      nearbyPermissionsTask.explainReasonCallback = new ReasonDialogOrLog(17);
      nearbyPermissionsTask.request(new PermissionDispatcher(1, permissionExplainPopup, activity, onPermissionGranted));
    } else {
      permissionExplainPopup = DialogFactory.create(activity, "手机地理位置权限", "获取手机地理位置权限是为了用于建立传输连接，提供传输服务");
      permissionExplainPopup.show();
      nearbyPermissionsTask = PermissionTask.with(activity).permissions(new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
      nearbyPermissionsTask.explainReasonCallback = new ReasonDialogOrLog(18);
      nearbyPermissionsTask.request(new PermissionDispatcher(2, permissionExplainPopup, activity, onPermissionGranted));
    }
  }
}
