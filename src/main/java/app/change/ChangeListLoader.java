package app.change;

import android.content.Context;
import applist.AppInfo;
import kotlin.collections.CollectionsKt;
import app.filemanager.Constants;
import app.lambda.ContactGroup;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.transfer.TransferManager;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the transfer list from every selection in the view model, replaces the transfer manager's
 * items with it, then calls $onComplete.
 */
public final class ChangeListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Function0 $onComplete;
    public final ChangeViewModel this$0;

    public ChangeListLoader(ChangeViewModel changeViewModel, Function0 callback, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = changeViewModel;
        this.$onComplete = callback;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeListLoader(this.this$0, this.$onComplete, this.$context, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList2 = new ArrayList();
        ChangeViewModel changeViewModel = this.this$0;
        Context context = this.$context;
        Iterable iterable = (Iterable) changeViewModel.appSelection.getValue();
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList3.add(Constants.fromApp((AppInfo) it.next(), context));
        }
        Iterable iterable2 = (Iterable) changeViewModel.firstFileSelection.getValue();
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            // The second argument tags each file with the selection it came from: 1, 2, 3 or 8 for
            // the four file selections.
            arrayList4.add(Constants.fromFile((FileItem) it2.next(), 1));
        }
        Iterable iterable3 = (Iterable) changeViewModel.secondFileSelection.getValue();
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            arrayList5.add(Constants.fromFile((FileItem) it3.next(), 2));
        }
        Iterable iterable4 = (Iterable) changeViewModel.thirdFileSelection.getValue();
        ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        Iterator it4 = iterable4.iterator();
        while (it4.hasNext()) {
            arrayList6.add(Constants.fromFile((FileItem) it4.next(), 3));
        }
        Iterable iterable5 = (Iterable) changeViewModel.eighthFileSelection.getValue();
        ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
        Iterator it5 = iterable5.iterator();
        while (it5.hasNext()) {
            arrayList7.add(Constants.fromFile((FileItem) it5.next(), 8));
        }
        Iterable iterable6 = (Iterable) changeViewModel.contactSelection.getValue();
        ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable6, 10));
        Iterator it6 = iterable6.iterator();
        while (it6.hasNext()) {
            arrayList8.add(Constants.fromContact((ContactGroup) it6.next()));
        }
        // The final order is fixed: apps, then files tagged 1, 2, 3 and 8 in that order, then
        // contacts. Each group keeps its selection's iteration order.
        arrayList2.addAll(arrayList3);
        arrayList2.addAll(arrayList4);
        arrayList2.addAll(arrayList5);
        arrayList2.addAll(arrayList6);
        arrayList2.addAll(arrayList7);
        arrayList2.addAll(arrayList8);
        TransferManager transferManager = (TransferManager) changeViewModel.transferManager.getValue();
        // The old items list is cleared in place before being replaced, so any holder of that list
        // object sees it empty. Sent items are reset too, so no earlier progress carries over.
        transferManager.items.clear();
        transferManager.sentItems.clear();
        String key = Constants.KEY;
        // drop entries that could not be converted
        arrayList = new ArrayList();
        for (Object item : arrayList2) {
            if (item != null) {
                arrayList.add(item);
            }
        }
        // $onComplete runs only after items is replaced, so it sees the new list. With every
        // selection empty, items is built from an empty list and the callback still runs.
        transferManager.items = CollectionsKt.toMutableList(arrayList);
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
