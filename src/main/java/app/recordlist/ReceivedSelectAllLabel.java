/*
 * Applies one select-all flag to the records screen's button as a coroutine body run per emitted
 * value. invoke unboxes the flag, create stores it on a fresh instance with the continuation, and
 * invokeSuspend reads it back. The activity's current tab is checked at run time, so the same flag
 * is applied or ignored depending on which tab is showing then.
 */
package app.recordlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Sets the select-all label from a selection flag, but only while tab 1 is current. Emissions for
 * the other tab therefore leave the shared button alone.
 */
public final class ReceivedSelectAllLabel extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListActivity activity;
    /**
     * Only create writes it, on the new copy; the instance from the one-argument constructor keeps
     * false.
     */
    public boolean isAllSelected;

    public ReceivedSelectAllLabel(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    /**
     * Leaves the continuation null, for use as the collector that collectLatest invokes.
     */
    public ReceivedSelectAllLabel(RecordListActivity activity) {
        this(activity, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReceivedSelectAllLabel selectAllLabelForModeOne = new ReceivedSelectAllLabel(this.activity, continuation);
        // The flag comes in as the Boolean argument and is read back from this field in
        // invokeSuspend.
        selectAllLabelForModeOne.isAllSelected = ((Boolean) obj).booleanValue();
        return selectAllLabelForModeOne;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Boolean argument throws here, before any view is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        return ((ReceivedSelectAllLabel) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.isAllSelected;
        RecordListActivity recordListActivity = this.activity;
        if (RecordListActivity.getCurrentTab(recordListActivity) == 1) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = recordListActivity.topBinding;
            if (layoutRecordEditTopBinding != null) {
                // true shows the cancel-all label and false the select-all label. Tab 0 drives the
                // same button.
                layoutRecordEditTopBinding.btnSelectAll.setText(z ? "取消全选" : "全选");
            } else {
                // An unset topBinding throws UninitializedPropertyAccessException; the following
                // throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
