/*
 * Plays a single video whose title and path are handed over through static fields. start writes
 * those fields before it launches the screen. onCreate then reads the name for the top-bar title
 * and adds a throttled back button. It also launches a VideoPreviewLoadTask in the lifecycle
 * scope, which is cancelled when the screen is destroyed. Because the fields are static, a later
 * start call overwrites the values for any screen that has not read them yet. An onCreate that
 * runs while videoName is still unset in the process throws.
 */
package com.zalvenor.kreplacement.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.filemanager.ThrottledClicks;
import app.handlers.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zalvenor.kreplacement.databinding.ActivityVideoPreviewBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalvenor.kreplacement.R;

import common.ActivityCompanion;

import coroutines.CoroutineHelpersKt;

import previewhelpers.VideoPreviewLoadTask;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays one video, titled from the static videoName, pauses it whenever the screen is paused and
 * releases the player when the screen is destroyed.
 */
public final class VideoPreViewActivity extends BaseActivity {
    public static final ActivityCompanion companion = new ActivityCompanion(25, 0);
    /**
     * Shared by every instance; the last start call decides what the next screen shows.
     */
    public static String videoName;
    public static String videoPath;
    public ActivityVideoPreviewBinding binding;
    public StandardVideoController controller;

    /** Plays the video file at path, titled name. */
    public static void start(Context context, String name, String path) {
        // Both values are stored before startActivity, because the new screen reads them only
        // later, in its own onCreate.
        videoName = name;
        videoPath = path;
        context.startActivity(new Intent(context, VideoPreViewActivity.class));
    }

    public VideoPreViewActivity() {
        super(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QMUIStatusBarHelper.translucent(this);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_video_preview, null, false);
        // Holds the ID being looked up, so the exception at the end names whichever required view
        // was absent.
        int missingId = R.id.top_bar;
        QMUITopBarLayout topBar = (QMUITopBarLayout) ViewBindings.findChildViewById(viewInflate, R.id.top_bar);
        if (topBar != null) {
            missingId = R.id.video_view;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(viewInflate, R.id.video_view);
            if (videoView != null) {
                this.binding = new ActivityVideoPreviewBinding((ConstraintLayout) viewInflate, topBar, videoView);
                setContentView(viewInflate);
                ActivityVideoPreviewBinding activityVideoPreviewBinding = this.binding;
                if (activityVideoPreviewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String str = videoName;
                // videoName is only set by start, so opening this screen any other way fails here.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoName");
                    throw null;
                }
                activityVideoPreviewBinding.topBar.setTitle(str);
                ActivityVideoPreviewBinding activityVideoPreviewBinding2 = this.binding;
                if (activityVideoPreviewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                QMUIQQFaceView titleView = activityVideoPreviewBinding2.topBar.getTitleView();
                if (titleView != null) {
                    // Middle truncation keeps both ends of a long name, so a title like a long
                    // file name still shows its start and its extension.
                    titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                }
                ActivityVideoPreviewBinding activityVideoPreviewBinding3 = this.binding;
                if (activityVideoPreviewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ThrottledClicks.setOnClick(activityVideoPreviewBinding3.topBar.addLeftBackImageButton(), new ActionDispatcher(this, 15));
                // Tied to this screen's lifecycle scope, so the task is cancelled when the screen
                // is destroyed; it receives the screen itself.
                CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new VideoPreviewLoadTask(this), 3);
                return;
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        // Runs on every pause, including just before onDestroy, so playback stops whenever the
        // screen leaves the foreground.
        super.onPause();
        ActivityVideoPreviewBinding activityVideoPreviewBinding = this.binding;
        if (activityVideoPreviewBinding != null) {
            activityVideoPreviewBinding.videoView.pause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // The player, its decoder and audio focus are let go with the screen.
        super.onDestroy();
        // Unlike onPause, this checks for null instead of throwing, so destroying a screen whose
        // setup failed does not raise a second error.
        if (this.binding != null) {
            this.binding.videoView.release();
        }
    }
}
