/*
 * Runs one of several click actions chosen by type, each on target cast to the class that action
 * needs. Type and target must therefore be paired at construction, or the cast throws
 * ClassCastException on the first click. Type 0 asks for storage or media permissions from the
 * file analysis screen. Type 1 finishes a browser screen and type 2 does nothing. Type 3 confirms
 * or performs closing a reward video screen, type 4 passes false to a close function, and type 5
 * and the default case toggle a camera torch from an activity or a fragment.
 */
package app.filelist;

import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import app.handlers.ReasonDialogOrLog;

import androidx.fragment.app.FragmentActivity;

import app.callback.PermissionCallback;
import app.filemanager.DialogPermissionListener;
import app.reward.RewardAdHolder;
import app.rewardui.ButtonClickListener;
import app.rewardui.ConfirmAction;
import app.splash.AdController;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity;
import com.hncj.android.ad.activity.LocalRewardActivity;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.BaseCameraScanFragment;
import com.king.camera.scan.CameraScan;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.zalvenor.kreplacement.R;

import privacy.dialog.DialogFactory;
import request.PermissionTask;
import xyz.doikki.videoplayer.player.BaseVideoView;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 点击事件处理器
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    /**
     * Receiver of the action; its class depends on type, as the casts in onClick show.
     */
    public final Object target;

    public ClickHandler(Object viewModel, int type) {
        this.type = type;
        this.target = viewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FileAnalysisFragment viewModel = (FileAnalysisFragment) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                FragmentActivity activity = viewModel.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // One callback object serves both permission branches below, so the outcome
                // handling is the same whichever permissions are requested.
                PermissionCallback action = new PermissionCallback(viewModel, 2);
                // API level 33 and above request the three READ_MEDIA permissions; lower levels
                // request WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    QMUIBaseDialog fMMediaPermissionDialog = DialogFactory.create(activity, "媒体文件权限", "获取读写权限是为了实现文件管理等功能");
                    // The explanation dialog is shown before the request starts and is handed to
                    // the listener together with the callback.
                    fMMediaPermissionDialog.show();
                    PermissionTask mediaRequest = PermissionTask.with(activity)
                            .permissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
                    mediaRequest.explainReasonCallback = new ReasonDialogOrLog(19);
                    mediaRequest.request(new DialogPermissionListener(fMMediaPermissionDialog, action, 4));
                    return;
                }
                QMUIBaseDialog fMPermissionDialog = DialogFactory.create(activity, "文件读写权限", "获取读写权限是为了实现文件管理等功能");
                fMPermissionDialog.show();
                PermissionTask request = PermissionTask.with(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
                request.explainReasonCallback = new ReasonDialogOrLog(20);
                request.request(new DialogPermissionListener(fMPermissionDialog, action, 5));
                return;
            case 1:
                BaseActivity viewModel2 = (SimpleBrowserActivity) this.target;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                viewModel2.finish();
                return;
            case 2:
                return;
            case 3:
                final LocalRewardActivity context = (LocalRewardActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // While the countdown is above zero, closing is not immediate. The video is
                // paused, active is cleared and a confirm dialog offers to give up or continue. At
                // zero or below, the activity finishes right away.
                if (((Number)context.getViewModel().countdown.getValue()).intValue() > 0) {
                    BaseVideoView baseVideoView = context.videoView;
                    // videoView is set later than construction; a click before it is assigned
                    // throws instead of pausing.
                    if (baseVideoView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoView");
                        throw null;
                    }
                    baseVideoView.pause();
                    context.getViewModel().active = false;
                    // The remaining seconds go into the tip; for example, a countdown of 7 puts 7s
                    // into the text.
                    int intValue = ((Number)context.getViewModel().countdown.getValue()).intValue();
                    ConfirmAction giveUpAction = new ConfirmAction(context, 0);
                    ConfirmAction continueAction = new ConfirmAction(context, 1);
                    Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
                    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_close_confirm, null);
                    TextView tvTip = inflate.findViewById(R.id.tv_tip);
                    View findViewById = inflate.findViewById(R.id.tv_give_up);
                    View findViewById2 = inflate.findViewById(R.id.tv_continue);
                    tvTip.setText("观看视频" + intValue + "s后即可获得奖励");
                    // Each button gets the dialog and its action; ConfirmAction mode 0 is wired to
                    // give up and mode 1 to continue.
                    findViewById.setOnClickListener(new ButtonClickListener(dialog, giveUpAction, 0));
                    findViewById2.setOnClickListener(new ButtonClickListener(dialog, continueAction, 1));
                    dialog.setContentView(inflate);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // directions.
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        window.setAttributes(layoutParams);
                    }
                    // Touching outside or pressing back dismisses the dialog without a button, so
                    // neither button action set here runs on that path.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                    return;
                }
                // RewardAdHolder.current may be null; the activity finishes either way.
                AdController rewardAdManger = RewardAdHolder.current;
                if (rewardAdManger != null) {
                    rewardAdManger.onClose();
                }
                context.finish();
                return;
            case 4:
                Function1 close = (Function1) this.target;
                Intrinsics.checkNotNullParameter(close, "$close");
                // The clicked view is ignored; only false is passed to the function.
                close.invoke(Boolean.FALSE);
                return;
            case 5:
                BaseCameraScanActivity activity2 = (BaseCameraScanActivity) this.target;
                CameraScan cameraController = activity2.getCameraScan();
                if (cameraController != null) {
                    // The new value is the negation of isTorchEnabled(). The same value goes to
                    // enableTorch and to the indicator view's selected state, so the two stay in step. Without a
                    // controller the click does nothing.
                    boolean torchEnabled = cameraController.isTorchEnabled();
                    cameraController.enableTorch(true ^ torchEnabled);
                    View view2 = activity2.findViewById(activity2.getFlashlightId());
                    if (view2 != null) {
                        view2.setSelected(true ^ torchEnabled);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same toggle as type 5, but the flashlight view is looked up inside the
                // fragment's view; requireView throws if the fragment has no view at that moment.
                BaseCameraScanFragment scanFragment = (BaseCameraScanFragment) this.target;
                CameraScan cameraController2 = scanFragment.getCameraScan();
                if (cameraController2 != null) {
                    boolean torchEnabled2 = cameraController2.isTorchEnabled();
                    cameraController2.enableTorch(true ^ torchEnabled2);
                    View view3 = scanFragment.requireView().findViewById(scanFragment.getFlashlightId());
                    if (view3 != null) {
                        view3.setSelected(true ^ torchEnabled2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
