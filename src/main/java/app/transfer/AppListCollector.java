/*
 * Coroutine body run with each emitted list on the app transfer screen: it updates the empty view,
 * submits the list to the fragment's adapter and writes a count into the tip text. create stores
 * the emitted list in items, and invokeSuspend reads it back, so each emission gets its own
 * instance. The fragment's binding and adapter must already exist: a null binding fails
 * checkNotNull, and an unset adapter throws an uninitialized-property exception.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import applist.ApkItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.core.view.ViewKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted list, set by create and cast back to List in invokeSuspend.
     */
    public Object items;
    public final TransferAppFragment this$0;

    public AppListCollector(TransferAppFragment transferAppFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppListCollector appListCollector = new AppListCollector(this.this$0, continuation);
        appListCollector.items = obj;
        return appListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppListCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        TransferAppFragment transferAppFragment = this.this$0;
        // The empty-view title is set on every emission, whatever the list holds; only the view's
        // visibility, set below, depends on the list.
        ViewBinding binding = transferAppFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentTransferContactsBinding) binding).emptyView.textTitle.setText("没有获取应用权限");
        ViewBinding binding2 = transferAppFragment.binding;
        Intrinsics.checkNotNull(binding2);
        ConstraintLayout constraintLayout = ((FragmentTransferContactsBinding) binding2).emptyView.rootView;
        // The empty view shows only when there are no apps
        ViewKt.setVisible(constraintLayout, list.isEmpty());
        ListAdapter listAdapter = transferAppFragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listAdapter.submitList(list);
        ViewBinding binding3 = transferAppFragment.binding;
        Intrinsics.checkNotNull(binding3);
        FragmentTransferContactsBinding fragmentTransferContactsBinding = (FragmentTransferContactsBinding) binding3;
        StringBuilder append = new StringBuilder("应用(");
        ArrayList apkItems = new ArrayList();
        // Only ApkItem elements are counted, so elements of other types are submitted but left out
        // of the tip. For example, 5 elements of which 3 are ApkItem give 应用(3).
        for (Object element : list) {
            if (element instanceof ApkItem) {
                apkItems.add(element);
            }
        }
        fragmentTransferContactsBinding.textTip.setText(append.append(apkItems.size()).append(')').toString());
        return Unit.INSTANCE;
    }
}
