package app.filelist;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * 同步某个SelectionState
 */
public final class SyncSelectionState extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Map $this_syncSelectionState;

    public final EditModeViewModel $viewModel;

    public SyncSelectionState(EditModeViewModel editModeViewModel, Map map, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = editModeViewModel;
        this.$this_syncSelectionState = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncSelectionState(this.$viewModel, this.$this_syncSelectionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncSelectionState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The pending selection is read once, so changes made while the groups are checked are not
        // seen.
        Set pendingSelection = (Set) this.$viewModel.getFlowByType(1).getValue();
        for (Map.Entry groupFiles : (Set<Map.Entry>) $this_syncSelectionState.entrySet()) {
            String groupId = (String) groupFiles.getKey();
            List files = (List) groupFiles.getValue();
            Iterable $this$all$iv = files;
            boolean allSelected;
            // An empty group counts as fully selected, so its id is set selected.
            if (($this$all$iv instanceof Collection) && ((Collection) $this$all$iv).isEmpty()) {
                allSelected = true;
            } else {
                Iterator it2 = $this$all$iv.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        allSelected = true;
                        break;
                    }
                    Object element$iv = it2.next();
                    FileItem file = (FileItem) element$iv;
                    // Files are looked up as FileItem objects in the set from getFlowByType(1). A
                    // single missing file makes the whole group unselected.
                    if (!pendingSelection.contains(file)) {
                        allSelected = false;
                        break;
                    }
                }
            }
            // One ToggleFileSelection is started per group with the view model scope, and the
            // group's String id is what gets toggled. The retry loop in ToggleFileSelection keeps
            // these updates from overwriting each other.
            n7.e0_2.W(ViewModelKt.getViewModelScope(this.$viewModel), Dispatchers.getIO(), null, new ToggleFileSelection(this.$viewModel, groupId, allSelected, null), 2);
        }
        return Unit.INSTANCE;
    }
}
