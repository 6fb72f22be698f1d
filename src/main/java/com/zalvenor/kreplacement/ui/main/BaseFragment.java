/*
 * Base for view-binding fragments: it creates the binding in onCreateView, drops it in
 * onDestroyView, calls initView then initData once the view exists and fires onFirstResume on the
 * first visible resume of each view. It resolves a WifiP2pController and an EventTracker lazily
 * from the global Koin container and registers two activity-result launchers while the fragment is
 * constructed. Static helpers gate storage and camera clicks: with permissions in place a click
 * runs after a per-view time throttle, otherwise the fallback runs and a permission request
 * starts. requestStorageAccess initializes the Wi-Fi P2P controller once all-files access is
 * granted or not required.
 */
package com.zalvenor.kreplacement.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.handlers.ReasonDialogOrLog;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.R;

import callbacks.ClickForwarder;
import callbacks.FragmentAction;
import callbacks.GuardedClickListener;
import callbacks.FragmentHelperLookup;
import callbacks.ResultHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;

import kotlin.UninitializedPropertyAccessException;

import request.PermissionTask;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.wifi.WifiP2pController;

import org.koin.core.component.KoinComponent;

import loading.LoadingDialog;

import com.permissionx.guolindev.PermissionX;

import tracking.EventTracker;

import app.filemanager.PermissionDispatcher;
import app.filemanager.PermissionHelper;

import privacy.dialog.DialogFactory;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * T is the binding type; subclasses supply it through createBinding and read it from binding.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment
        implements KoinComponent {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public T binding; // Nullable ViewBinding
    public boolean hasResumed = false; // Flag to track resume state

    /**
     * Must return an instance of T: onCreateView stores it with an unchecked cast, so a wrong type
     * only fails where binding is later used as T.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater,
                                              ViewGroup container);

    @NonNull
    @Override
    public final Koin getKoin() {
        // Every Koin lookup here goes to the global container, so Koin has to be started before
        // wifiP2pController or eventTracker is first read.
        return GlobalContext.INSTANCE.get();
    }

    public final void dismissDialog() {
        // Throws like obtainDialog when dialog has not been assigned.
        obtainDialog().dismiss();
    }

    public final LoadingDialog obtainDialog() {
        // Mirrors a Kotlin lateinit: reading before assignment throws instead of returning null.
        if (dialog == null) {
            throw new UninitializedPropertyAccessException("lateinit property dialog has not been initialized");
        }
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewBinding binding = createBinding(inflater, container);
        this.binding = (T) binding;
        View root = binding.getRoot();
        return root;
    }

    public void onFirstResume() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        this.hasResumed = false; // Reset the flag so a new view gets its first-resume call
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fragment resumed while hidden skips the call and keeps the flag false, so a later
        // resume while shown still counts as the first. Example: added hidden and resumed, nothing
        // runs; shown and resumed again, onFirstResume runs once.
        if (!hasResumed && !this.isHidden()) {
            // Call onFirstResume only if the Fragment has not resumed before and is visible
            onFirstResume();
            hasResumed = true; // Set the flag to true after the first resume
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView first: the collectors initData starts fill the adapters and views it makes.
        initView();
        initData();
    }

    public void initData() {

    }

    public void initView() {

    }

    /**
     * Must be assigned by a subclass before dismissDialog or obtainDialog is called.
     */
    public LoadingDialog dialog;

    /**
     * Koin's WifiP2pController (index 0) and the EventTracker used for event keys (index 1).
     */
    public final Lazy wifiP2pController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new FragmentHelperLookup(this, 0));
    /**
     * Each lazy value is looked up once, on the first getValue, under a lock, and then reused.
     */
    public final Lazy eventTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new FragmentHelperLookup(this, 1));

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; ResultHandler kind 0 handles the result of this launcher and kind 1
     * that of the next.
     */
    public final ActivityResultLauncher storageSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 0)
    );

    public final ActivityResultLauncher permissionSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultHandler(this, 1)
    );

    public static final void requestStorageAccess(BaseFragment baseFragment) {
        // On Android 11 and above all-files access is required before initialize runs; below that
        // initialize runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Check if storage access has already been granted
            if (Environment.isExternalStorageManager()) {
                // Access granted
                WifiP2pController controller = (WifiP2pController) baseFragment.wifiP2pController.getValue();
                controller.initialize();
            } else {
                // Access not granted; prompt the user to grant access
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Context context = baseFragment.requireContext();
                    // FragmentAction kind 0 is the callback handed to the confirm dialog;
                    // requireContext above throws if the fragment is not attached.
                    FragmentAction callback = new FragmentAction(baseFragment, 0);
                    MessageConfirmDialog confirmDialog = new MessageConfirmDialog(context, callback);
                    confirmDialog.title = "权限申请";
                    confirmDialog.content = "为了更好的使用照片管理，需要您授权管理所有文件的权限，是否要进行授权？";
                    // This path only prompts; initialize is not called here.
                    confirmDialog.show();
                }
            }
        } else {
            // Before Android 11 no all-files access is needed
            WifiP2pController controller = (WifiP2pController) baseFragment.wifiP2pController.getValue();
            controller.initialize();
        }
    }

    /**
     * 200 ms is the throttle interval; the trailing 1 sets this listener apart from the camera
     * one, which passes 0.
     */
    public static void setStorageClickListener(BaseFragment baseFragment,
                                               View view,
                                               Function0 fallback,
                                               Function1 onClick) {
        view.setOnClickListener(new GuardedClickListener(true, baseFragment, view, 200L, fallback, onClick, 1));
    }

    /**
     * Runs the click only when storage permissions are held; otherwise the fallback runs first and
     * a nearby-devices permission request starts with FragmentAction kind 6 as its listener.
     */
    public static final void handleStorageClick(View view,
                                                long interval,
                                                Function0 fallback,
                                                BaseFragment baseFragment,
                                                Function1 onClick) {
        Context context = view.getContext();

        if (PermissionHelper.hasStoragePermissions(context)) {
            Function1 clickAction = new ClickForwarder(0, onClick);
            long currentTime = SystemClock.uptimeMillis();
            // The last accepted click time lives in a view tag, so the throttle is per view and
            // shared with the camera handler if both are set on one view; a missing or non-Long
            // tag counts as 0.
            Long lastClickTime = view.getTag(R.id.qmui_click_timestamp) instanceof Long ? (Long) view.getTag(R.id.qmui_click_timestamp) : null;

            // ignore clicks that come within the interval
            if (currentTime - (lastClickTime != null ? lastClickTime : 0L) > interval) {
                // The time is stored before the action, so a click arriving while the action runs
                // is measured from this one.
                view.setTag(R.id.qmui_click_timestamp, currentTime);
                clickAction.invoke(view);
            }
        } else {
            fallback.invoke();

            Intrinsics.areEqual(((EventTracker) baseFragment.eventTracker.getValue()).getKey(), "004");

            FragmentActivity activity = baseFragment.requireActivity();
            FragmentAction listener = new FragmentAction(baseFragment, 6);
            PermissionHelper.requestNearbyDevicesPermission(activity, listener);
        }
    }

    public static void setCameraClickListener(BaseFragment baseFragment,
                                              View view,
                                              Function0 fallback,
                                              Function1 onClick) {
        view.setOnClickListener(new GuardedClickListener(true, baseFragment, view, 200L, fallback, onClick, 0));
    }

    public static final void handleCameraClick(View view,
                                               long interval,
                                               Function0 fallback,
                                               BaseFragment baseFragment,
                                               Function1 onClick) {
        Context context = view.getContext();
        // On Android 13 and above the media permission list is checked, before it the storage
        // list; every entry must be granted, and an empty list counts as granted.
        boolean hasPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? PermissionHelper.cameraMediaPermissions.stream()
                    .allMatch(permission -> PermissionX.isGranted(context, (String) permission))
                : PermissionHelper.cameraStoragePermissions.stream()
                    .allMatch(permission -> PermissionX.isGranted(context, (String) permission));

        // On Android 11 and above all-files access is needed as well; below that the permission
        // check alone decides.
        if (hasPermissions && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager())) {
            Function1 clickAction = new ClickForwarder(1, onClick);
            long currentTime = SystemClock.uptimeMillis();
            Long lastClickTime = view.getTag(R.id.qmui_click_timestamp) instanceof Long ? (Long) view.getTag(R.id.qmui_click_timestamp) : null;

            // ignore clicks that come within the interval
            if (currentTime - (lastClickTime != null ? lastClickTime : 0L) > interval) {
                view.setTag(R.id.qmui_click_timestamp, currentTime);
                clickAction.invoke(view);
            }
        } else {
            fallback.invoke();

            Intrinsics.areEqual(((EventTracker) baseFragment.eventTracker.getValue()).getKey(), "004");

            FragmentActivity activity = baseFragment.requireActivity();
            FragmentAction listener = new FragmentAction(baseFragment, 8);
            // The explanation dialog is shown before the request and then handed to
            // PermissionDispatcher together with the activity and FragmentAction kind 8.
            Dialog permissionDialog = DialogFactory.create(activity,
                    "摄像头权限",
                    "获取摄像头权限是为了用于扫描二维码进行设备连接");
            permissionDialog.show();

            PermissionTask permissionRequest = PermissionTask.with(activity).permissions("android.permission.CAMERA");
            // ReasonDialogOrLog kind 14 supplies the explain-reason step of the request.
            permissionRequest.explainReasonCallback = new ReasonDialogOrLog(14);

            PermissionDispatcher permissionHandler = new PermissionDispatcher(0, permissionDialog, activity, listener);
            permissionRequest.request(permissionHandler);
        }
    }

}
