/*
 * Updates a ChangeMediaFragment's header after its selection changes. The title shows the
 * fragment's title followed by the selected count over the fragment's total count. The select-all
 * button label and the ExpendViewModel's allSelected flag are set according to whether the whole
 * list counts as selected. The fragment's refreshState is called last. The selected and all-items
 * lists are captured at construction and passed on by create.
 */
package app.change;

import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import java.util.List;

public final class MediaSelectionCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $allItems;
    public final List $selectedItems;
    public final ChangeMediaFragment this$0;

    public MediaSelectionCounter(ChangeMediaFragment changeMediaFragment, List selectedItems, List allItems, Continuation continuation) {
        super(2, continuation);
        this$0 = changeMediaFragment;
        $selectedItems = selectedItems;
        $allItems = allItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChangeMediaFragment changeMediaFragment = this$0;
        return new MediaSelectionCounter(changeMediaFragment, $selectedItems, $allItems, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaSelectionCounter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChangeMediaFragment changeMediaFragment = this$0;
        StringBuilder sb = new StringBuilder();
        sb.append(changeMediaFragment.title);
        sb.append('(');
        // The count is the size of $selectedItems, while the total is the fragment's totalCount
        // field, not the size of $allItems. With title T, 3 selected and totalCount 10, the text
        // reads T(3/10).
        sb.append($selectedItems.size());
        sb.append('/');
        String h2 = sb.append(changeMediaFragment.totalCount).append(')').toString();
        ViewBinding viewBinding = changeMediaFragment.binding;
        // checkNotNull throws when binding is null, so this must run while the fragment's view
        // binding exists.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentSelectMediaBinding) viewBinding).titleText.setText(h2);
        // the button toggles between select all and deselect all
        if ($allItems.size() != changeMediaFragment.cachedItems.size() || changeMediaFragment.cachedItems.size() <= 0) {
            // Everything counts as selected only when $allItems matches the fragment's cachedItems in
            // size and that list is non-empty. Contents are not compared, and an empty list always
            // gets the first label and clears allSelected.
            ViewBinding viewBinding3 = changeMediaFragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentSelectMediaBinding) viewBinding3).btnAll.setText("\u5168\u9009");
            // The flag and the label are set together, so the view model and the button always
            // agree.
            changeMediaFragment.getExpendViewModel().allSelected = false;
        } else {
            ViewBinding viewBinding4 = changeMediaFragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((FragmentSelectMediaBinding) viewBinding4).btnAll.setText("\u53d6\u6d88\u5168\u9009");
            changeMediaFragment.getExpendViewModel().allSelected = true;
        }
        // refreshState runs on both branches, after both the text and the flag have been updated.
        changeMediaFragment.refreshState();
        return Unit.INSTANCE;
    }
}
