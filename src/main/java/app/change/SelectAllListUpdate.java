/*
 * Receives each new list of FileTypeItem entries for a SelectAllFragment, submits a non-empty list
 * to the fragment's adapter, and sets the select-all button label. The list comes in as the first
 * argument to invoke, is stored in L$0 by create, and is read back in invokeSuspend. The second
 * label is shown only when the list is non-empty and every entry with a non-zero total has at
 * least one app, file or contact in its lists. Otherwise the first label is shown.
 */
package app.change;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;
import app.filemanager.FileTypeItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAllListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list passed to invoke until invokeSuspend reads it; each run gets its own instance
     * through create.
     */
    public Object L$0;
    public final SelectAllFragment this$0;

    public SelectAllListUpdate(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = selectAllFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectAllListUpdate selectAllListUpdate = new SelectAllListUpdate(this.this$0, continuation);
        selectAllListUpdate.L$0 = obj;
        return selectAllListUpdate;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectAllListUpdate) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        boolean isEmpty = list.isEmpty();
        SelectAllFragment selectAllFragment = this.this$0;
        // An empty list is not submitted and does not call refreshState, so the adapter keeps what
        // it showed before and only the label changes, to the first one.
        if (!isEmpty) {
            selectAllFragment.refreshState();
            ListAdapter listAdapter = selectAllFragment.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            listAdapter.submitList(list);
        }
        selectAllFragment.getClass();
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                // Reaching the end without a break means every type with items had something
                // selected, so the second label is set and the method returns here.
                if (!it.hasNext()) {
                    ViewBinding viewBinding = selectAllFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentSelectAllBinding) viewBinding).btnAll.setText("\u53d6\u6d88\u5168\u9009");
                    return Unit.INSTANCE;
                }
                FileTypeItem fileTypeItem = (FileTypeItem) it.next();
                // Entries with a total of 0 are skipped, so a list in which every total is 0 still
                // gets the second label.
                if (fileTypeItem.total != 0) {
                    List apps = fileTypeItem.apkList;
                    int contactCount = 0;
                    // A null list counts as 0. Example: total 5, apkList null, a fileList of 2 and
                    // contactList null give 0 + 2 + 0 = 2, so this entry does not stop the loop.
                    int appCount = apps != null ? apps.size() : 0;
                    List files = fileTypeItem.fileList;
                    int fileCount = files != null ? files.size() : 0;
                    List contacts = fileTypeItem.contactList;
                    if (contacts != null) {
                        contactCount = contacts.size();
                    }
                    // a non-empty type with nothing selected means not everything is selected
                    if (appCount + fileCount + contactCount == 0) {
                        break;
                    }
                }
            }
        }
        // Reached either for an empty list or after the break, and both cases show the first
        // label.
        ViewBinding viewBinding2 = selectAllFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((FragmentSelectAllBinding) viewBinding2).btnAll.setText("\u5168\u9009");
        return Unit.INSTANCE;
    }
}
