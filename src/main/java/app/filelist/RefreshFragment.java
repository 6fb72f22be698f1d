package app.filelist;

import com.bumptech.glide.e_2;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

/**
 * 刷新内容
 */
public final class RefreshFragment extends x6.i_2 implements e7.p_2 {
    public final FileAnalysisFragment $this_run;

    public RefreshFragment(FileAnalysisFragment analysisFragment, v6.e_2 continuation) {
        super(2, continuation);
        this.$this_run = analysisFragment;
    }

    @Override
    public final v6.e_2 create(Object obj, v6.e_2 continuation) {
        return new RefreshFragment(this.$this_run, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emitted integer is boxed but not kept, so any emitted value triggers the same full
        // refresh.
        return ((RefreshFragment) create(Integer.valueOf(((Number) obj).intValue()), (v6.e_2) obj2)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.v(obj);
        int i = FileAnalysisFragment.stable;
        FileAnalysisFragment analysisFragment = this.$this_run;
        // The refresh runs inside this coroutine.
        analysisFragment.refresh();
        return r6.m_2.a;
    }
}
