package app.filelist;

import androidx.viewbinding.ViewBinding;

import app.filemanager.CheckBoxUtils;
import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.bumptech.glide.e_2;
import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

/**
 * 根据状态更新 layoutCheck
 */
public final class ApplyCheckState extends x6.i_2 implements e7.p_2 {
    public final FileAnalysisFragment $this_run;
    public Object state;

    public ApplyCheckState(FileAnalysisFragment analysisFragment, v6.e_2 continuation) {
        super(2, continuation);
        this.$this_run = analysisFragment;
    }

    @Override
    public final v6.e_2 create(Object obj, v6.e_2 continuation) {
        ApplyCheckState copy = new ApplyCheckState(this.$this_run, continuation);
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values that are not LoadState fail the cast here.
        return ((ApplyCheckState) create((LoadState) obj, (v6.e_2) obj2)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.v(obj);
        LoadState loadState = (LoadState) this.state;
        // LoadingState, and any state other than PermissionState, leaves layoutCheck as it is.
        // Only a PermissionState sets it, from granted.
        if (!(loadState instanceof LoadingState) && loadState instanceof PermissionState) {
            boolean granted = ((PermissionState) loadState).granted;
            int i = FileAnalysisFragment.stable;
            // binding must be non-null when a state arrives, so collection has to stop once the
            // fragment's view is gone.
            ViewBinding ui2 = this.$this_run.binding;
            c.n(ui2);
            ShapeLinearLayout layoutCheck = ((FragmentFileAnalysisBinding) ui2).layoutCheck;
            c.p(layoutCheck, "layoutCheck");
            CheckBoxUtils.setState(layoutCheck, granted);
        }
        return r6.m_2.a;
    }
}
