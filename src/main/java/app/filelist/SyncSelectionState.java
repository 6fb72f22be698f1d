/*
 * Checks, for each group in a map of group id to files, whether every file is in the current file
 * selection. It then launches one ToggleGroupSelection on the IO dispatcher with that answer. A
 * group with no files counts as fully selected. create passes the view model and map along but
 * drops its first argument, so the scope given to invoke is only cast, never used.
 */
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

    /**
     * Group id to its files; keys must be String and values a List of FileItem, as the casts in
     * invokeSuspend require.
     */
    public final Map groups;

    public final EditModeViewModel viewModel;

    public SyncSelectionState(EditModeViewModel editModeViewModel, Map map, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.groups = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncSelectionState(this.viewModel, this.groups, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncSelectionState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The file selection is read once, so changes made while the groups are checked are not
        // seen.
        Set selectedFiles = (Set) this.viewModel.getFlowByType(1).getValue();
        // Groups are visited in the map's iteration order, and the launched coroutines may finish
        // in any order.
        for (Map.Entry groupFiles : (Set<Map.Entry>) groups.entrySet()) {
            String groupId = (String) groupFiles.getKey();
            List files = (List) groupFiles.getValue();
            boolean allSelected;
            if ((files instanceof Collection) && ((Collection) files).isEmpty()) {
                allSelected = true;
            } else {
                Iterator it2 = files.iterator();
                // Stops at the first file missing from the selection. For example, files A and B
                // with only A selected give false once B is checked.
                while (true) {
                    if (!it2.hasNext()) {
                        allSelected = true;
                        break;
                    }
                    Object element = it2.next();
                    FileItem file = (FileItem) element;
                    // Membership depends on how the selection set compares FileItem objects, not
                    // on identity alone.
                    if (!selectedFiles.contains(file)) {
                        allSelected = false;
                        break;
                    }
                }
            }
            // One ToggleGroupSelection is started per group with the view model scope, and the
            // group's String id is what gets toggled. The retry loop in ToggleGroupSelection keeps
            // these updates from overwriting each other.
            coroutines.CoroutineHelpersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), null, new ToggleGroupSelection(this.viewModel, groupId, allSelected, null), 2);
        }
        return Unit.INSTANCE;
    }
}
