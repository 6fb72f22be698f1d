package app.filelist;

import com.bumptech.glide.e_2;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;

import q7.t1_2;

/**
 * 按给定状态更新某个键的选中状态
 */
public final class ToggleFileSelection extends x6.i_2 implements e7.p_2 {
    public final boolean $selected;
    public final String $fileKey;
    public final EditModeViewModel $viewModel;

    public ToggleFileSelection(EditModeViewModel editModeViewModel, String str, boolean z, v6.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = editModeViewModel;
        this.$fileKey = str;
        this.$selected = z;
    }

    @Override
    public final v6.e_2 create(Object obj, v6.e_2 continuation) {
        return new ToggleFileSelection(this.$viewModel, this.$fileKey, this.$selected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleFileSelection) create((n7.c0_2) obj, (v6.e_2) obj2)).invokeSuspend(r6.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e_2.v(obj);
        t1_2 selectionFlow = this.$viewModel.pendingFlow;
        // Repeats with a fresh value until selectionFlow.i(value, set) returns true, so the
        // version is bumped only once, after the update has gone through.
        while (true) {
            Object value = selectionFlow.getValue();
            Set set = s6.q_2.B0((Set) value);
            String str = this.$fileKey;
            // Adding a key already present or removing one that is absent leaves the set
            // unchanged, but the write and the version bump still happen.
            if (set.contains(str)) {
                if (!this.$selected) {
                    set.remove(str);
                }
            } else if (this.$selected) {
                set.add(str);
            }
            if (selectionFlow.i(value, set)) {
                this.$viewModel.bumpChangeVersion();
                return r6.m_2.a;
            }
        }
    }
}
