/*
 * Collector for each selection set emitted to ChangeAppFragment. It copies the set into the
 * ChangeApkAdapter's selectedItems, redraws every row with payload 101, updates the select-all
 * state in the edit-mode view model and the button label, and writes a selected/total count into
 * the title. create stores the set in selected, and invoke runs invokeSuspend at once on the new
 * instance.
 */
package app.change;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeApkAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedAppsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeAppFragment fragment;
    /**
     * The full app list, fixed at construction; its size is the total that the selection is
     * compared against and that the title shows.
     */
    public final List items;
    public Object selected;

    public SelectedAppsCollector(ChangeAppFragment changeAppFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedAppsCollector selectedAppsCollector = new SelectedAppsCollector(this.fragment, this.items, continuation);
        selectedAppsCollector.selected = obj;
        return selectedAppsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectedAppsCollector selectedAppsCollector = (SelectedAppsCollector) create((Set) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectedAppsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.selected;
        ChangeAppFragment changeAppFragment = this.fragment;
        ChangeApkAdapter changeApkAdapter = changeAppFragment.adapter;
        if (changeApkAdapter != null) {
            Intrinsics.checkNotNullParameter(set, "selectedItems");
            // selectedItems is cleared before addAll, so it ends up equal to the emitted set
            // rather than merged with the previous selection.
            changeApkAdapter.selectedItems.clear();
            changeApkAdapter.selectedItems.addAll(set);
            changeApkAdapter.notifyItemRangeChanged(0, changeApkAdapter.getItemCount(), 101);
            int size = set.size();
            List list = this.items;
            // Only counts are compared: 5 selected of 5 items means all selected, 3 of 5 does not,
            // and an empty set is never all selected, even when items is empty too.
            if (size != list.size() || set.isEmpty()) {
                changeAppFragment.getEditModeViewModel().setAllSelected(0, false);
                ViewBinding viewBinding = changeAppFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentSelectApkBinding) viewBinding).btnAll.setText("全选");
            } else {
                changeAppFragment.getEditModeViewModel().setAllSelected(0, true);
                ViewBinding viewBinding2 = changeAppFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((FragmentSelectApkBinding) viewBinding2).btnAll.setText("取消全选");
            }
            // The title shows both counts, e.g. 3 selected of 10 items gives the fixed prefix
            // followed by (3/10).
            ViewBinding viewBinding3 = changeAppFragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentSelectApkBinding) viewBinding3).textTitle.setText("应用程序(" + set.size() + "/" + list.size() + ")");
            return Unit.INSTANCE;
        }
        // Reached only when the adapter is unset. If throwUninitializedPropertyAccessException returns, the following throw null raises
        // a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
