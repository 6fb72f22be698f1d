package app.filelist;

import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.c;
import com.bumptech.glide.e_2;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

/**
 * Pushes the storages of each emitted AnalysisStorage into the fragment's second adapter. Unlike
 * UpdateAnalysisUi, it leaves sizes and status untouched.
 */
public final class SubmitAdapterList extends x6.i_2 implements e7.p_2 {
    public final FileAnalysisFragment $this_run_$inlined;
    public Object state;

    public SubmitAdapterList(FileAnalysisFragment analysisFragment, v6.e_2 continuation) {
        super(2, continuation);
        this.$this_run_$inlined = analysisFragment;
    }

    @Override
    public final v6.e_2 create(Object obj, v6.e_2 continuation) {
        SubmitAdapterList copy = new SubmitAdapterList(this.$this_run_$inlined, continuation);
        // The emitted AnalysisStorage is kept in state so invokeSuspend can read it.
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitAdapterList) create((AnalysisStorage) obj, (v6.e_2) obj2)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.v(obj);
        ListAdapter listAdapter = this.$this_run_$inlined.adapter2;
        // adapter2 must be set before the first emission; otherwise the method ends in an
        // exception.
        if (listAdapter == null) {
            c.X("adapter2");
            throw null;
        }
        listAdapter.submitList(((AnalysisStorage) this.state).storages);
        return r6.m_2.a;
    }
}
