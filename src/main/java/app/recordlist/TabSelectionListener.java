/*
 * Shows or hides RecordListActivity's save and delete-file buttons when a tab becomes selected.
 */
package app.recordlist;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ActivityRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIButton;

import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final RecordListActivity activity;

    public TabSelectionListener(RecordListActivity recordListActivity) {
        this.activity = recordListActivity;
    }

    /**
     * Reselecting a tab or leaving one needs no view change here.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        RecordListActivity recordListActivity = this.activity;
        ActivityRecordBinding activityRecordBinding = recordListActivity.binding;
        boolean z = false;
        if (activityRecordBinding != null) {
            ConstraintLayout constraintLayout = activityRecordBinding.btnSave;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "btnSave");
            // The save button needs both tab 1 and edit mode off, so tab 1 while editing hides it;
            // this matches RecordEditModeUpdater, which also hides it on entering edit mode.
            ViewKt.setVisible(constraintLayout, position == 1 && !recordListActivity.isEditMode);
            LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = recordListActivity.bottomBinding;
            if (layoutRecordEditBottomBinding != null) {
                QMUIButton qMUIButton = layoutRecordEditBottomBinding.btnDeleteFile;
                Intrinsics.checkNotNullExpressionValue(qMUIButton, "btnDeleteFile");
                // The delete-file button depends on the tab alone: it is visible on tab 1 in or
                // out of edit mode and hidden on any other tab.
                if (position == 1) {
                    z = true;
                }
                ViewKt.setVisible(qMUIButton, z);
                return;
            }
            // binding is used first, so when only bottomBinding is missing, the save button has
            // already been updated before this throws.
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
