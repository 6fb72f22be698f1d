/*
 * Applies an edit-mode flag to RecordListActivity's views each time it is invoked with a Boolean,
 * as a coroutine body. The flag is stored on the activity first, then the save button, tab layout,
 * title and top and bottom edit bars are set to match. Each of binding, topBinding and
 * bottomBinding must be initialized before this runs. A missing one throws at its first use, after
 * any earlier view changes have already been applied.
 */
package app.recordlist;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.databinding.ActivityRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import com.zalvenor.kreplacement.views.SkinTabLayout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.core.view.ViewKt;
import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecordEditModeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled from the Boolean passed to create; the constructor leaves it false, so only instances
     * made by create carry the real flag.
     */
    public boolean isEditing;
    public final RecordListActivity activity;

    public RecordEditModeUpdater(RecordListActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * create copies the activity into a fresh instance and unboxes the first argument into
     * isEditing, so that argument must be a non-null Boolean or the cast throws.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordEditModeUpdater recordEditModeUpdater = new RecordEditModeUpdater(this.activity, continuation);
        recordEditModeUpdater.isEditing = ((Boolean) obj).booleanValue();
        return recordEditModeUpdater;
    }

    /**
     * invoke unboxes and reboxes the flag, then runs the new instance's body at once with Unit as
     * the resumed result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        return ((RecordEditModeUpdater) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.isEditing;
        RecordListActivity recordListActivity = this.activity;
        // Other handlers read isEditMode; TabSelectionListener, for one, decides the save button's
        // visibility from it.
        recordListActivity.isEditMode = z;
        if (z) {
            ActivityRecordBinding activityRecordBinding = recordListActivity.binding;
            if (activityRecordBinding != null) {
                ConstraintLayout constraintLayout = activityRecordBinding.btnSave;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "btnSave");
                // Entering edit mode hides the save button whatever tab is current.
                constraintLayout.setVisibility(View.GONE);
            } else {
                // A missing binding ends in an uninitialized-property exception, and by then isEditMode has
                // already changed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivityRecordBinding activityRecordBinding2 = recordListActivity.binding;
            if (activityRecordBinding2 != null) {
                ConstraintLayout constraintLayout2 = activityRecordBinding2.btnSave;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "btnSave");
                // Leaving edit mode shows the save button only on tab 1: with getCurrentTab
                // returning 1 it becomes visible, and with 0 it stays hidden.
                ViewKt.setVisible(constraintLayout2, RecordListActivity.getCurrentTab(recordListActivity) == 1);
                LayoutRecordEditTopBinding layoutRecordEditTopBinding = recordListActivity.topBinding;
                if (layoutRecordEditTopBinding != null) {
                    // The select-all button's label goes back to its fixed text whenever editing
                    // ends.
                    layoutRecordEditTopBinding.btnSelectAll.setText("全选");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityRecordBinding activityRecordBinding3 = recordListActivity.binding;
        if (activityRecordBinding3 != null) {
            SkinTabLayout skinTabLayout = activityRecordBinding3.tabLayout;
            Intrinsics.checkNotNullExpressionValue(skinTabLayout, "tabLayout");
            // The tabs take no taps while editing.
            skinTabLayout.setEnabled(!z);
            LayoutRecordEditTopBinding layoutRecordEditTopBinding2 = recordListActivity.topBinding;
            if (layoutRecordEditTopBinding2 != null) {
                // The title is set to the same fixed text in both modes.
                layoutRecordEditTopBinding2.tvTitle.setText("传输记录");
                // topBinding is read and checked a second time here; its null branch throws just
                // as the outer one does.
                LayoutRecordEditTopBinding layoutRecordEditTopBinding3 = recordListActivity.topBinding;
                if (layoutRecordEditTopBinding3 != null) {
                    ConstraintLayout constraintLayout3 = layoutRecordEditTopBinding3.editActionBarTop;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "editActionBarTop");
                    // Both edit bars follow the flag: true shows the top and bottom bars, false
                    // hides them.
                    ViewKt.setVisible(constraintLayout3, z);
                    LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = recordListActivity.bottomBinding;
                    if (layoutRecordEditBottomBinding != null) {
                        ConstraintLayout constraintLayout4 = layoutRecordEditBottomBinding.editActionBarBottom;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "editActionBarBottom");
                        ViewKt.setVisible(constraintLayout4, z);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
