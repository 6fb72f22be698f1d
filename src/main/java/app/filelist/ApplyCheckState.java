/*
 * Shows or hides the fragment's layoutCheck panel for each emitted load state. A PermissionState
 * with granted true hides the panel (GONE) and granted false shows it. Any other state,
 * LoadingState included, leaves the panel as it is. invoke builds a fresh instance through create,
 * which keeps the fragment and stores the emitted value in state, and then runs invokeSuspend on
 * that instance.
 */
package app.filelist;

import androidx.viewbinding.ViewBinding;

import androidx.core.view.ViewKt;
import com.allen.library.shape.ShapeLinearLayout;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 根据状态更新 layoutCheck
 */
public final class ApplyCheckState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileAnalysisFragment fragment;
    /**
     * Set only by create; invoke casts the value to LoadState first, so any other type throws
     * ClassCastException before the body runs.
     */
    public Object state;

    public ApplyCheckState(FileAnalysisFragment analysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = analysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyCheckState copy = new ApplyCheckState(this.fragment, continuation);
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyCheckState) create((LoadState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadState loadState = (LoadState) this.state;
        if (!(loadState instanceof LoadingState) && loadState instanceof PermissionState) {
            boolean granted = ((PermissionState) loadState).granted;
            ViewBinding ui2 = this.fragment.binding;
            // binding must still be set when a PermissionState arrives; checkNotNull throws
            // otherwise.
            Intrinsics.checkNotNull(ui2);
            ShapeLinearLayout layoutCheck = ((FragmentFileAnalysisBinding) ui2).layoutCheck;
            Intrinsics.checkNotNullExpressionValue(layoutCheck, "layoutCheck");
            ViewKt.setGone(layoutCheck, granted);
        }
        return Unit.INSTANCE;
    }
}
