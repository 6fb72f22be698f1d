/*
 * Walks a ChangeViewModel's six categories in order and writes each non-empty list into its
 * selection flow: apkList to selectedApps, each fileList to selectionFor(index), and contactList
 * to selectedContacts. Every write uses the same read, copy, refill and compareAndSet loop. A null
 * or empty list leaves that category's current selection as it was. Checked states and the version
 * bump are handled only after all six writes.
 */
package app.change;

import kotlin.collections.CollectionsKt;
import android.util.SparseBooleanArray;

import app.filemanager.FileTypeItem;
import app.contacts.Contact;
import applist.AppInfo;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Selects everything in all six categories, then marks the checked states and calls
 * bumpVersion once.
 */
public final class SelectAllCategoriesTask extends SuspendLambda implements Function2<Object, Object, Object> {


    /**
     * The view model whose categories are read and whose selection flows are replaced; create
     * passes it on to each new instance.
     */
    public final ChangeViewModel model;

    public SelectAllCategoriesTask(ChangeViewModel changeViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = changeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored because the body needs only the model.
        return new SelectAllCategoriesTask(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        return ((SelectAllCategoriesTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set<AppInfo> apkSet;
        Set<FileItem> fileSet;
        Set<Contact> contactSet;
        ResultKt.throwOnFailure(obj);


        ChangeViewModel changeViewModel = this.model;

        // Indices are fixed: 0 is apps, 1 to 4 are files and 5 is contacts. categories must
        // hold entries at all six.
        List<AppInfo> appItems = ((FileTypeItem) changeViewModel.categories.get(0)).apkList;
        // A null or empty app list skips this block, so an earlier app selection stays in place
        // instead of being cleared.
        if (appItems != null && !appItems.isEmpty()) {
            MutableStateFlow stateFlowHolder = changeViewModel.selectedApps;
            Object value;
            // Reads the current set, copies it into a mutable set, clears the copy and refills it
            // with every app. compareAndSet stores the result only if the flow still holds the
            // value that was read; otherwise the loop starts over from the newer value. The stored
            // set is exactly the app list, with duplicates collapsed.
            do {
                value = stateFlowHolder.getValue();
                apkSet = CollectionsKt.toMutableSet((Set) value);
                apkSet.clear();
                for (AppInfo appInfo : appItems) {
                    apkSet.add(appInfo);
                }
            } while (!stateFlowHolder.compareAndSet(value, apkSet));

        }

        List<FileItem> files2 = ((FileTypeItem) changeViewModel.categories.get(1)).fileList;
        if (files2 != null && !files2.isEmpty()) {
            // selectionFor(1) picks the flow for this file category, and the same loop as for apps
            // replaces its contents.
            MutableStateFlow stateFlowHolder = changeViewModel.selectionFor(1);
            Object value2;
            do {
                value2 = stateFlowHolder.getValue();
                fileSet = CollectionsKt.toMutableSet((Set) value2);
                fileSet.clear();
                for (FileItem fileItem : files2) {
                    fileSet.add(fileItem);
                }
            } while (!stateFlowHolder.compareAndSet(value2, fileSet));
        }
        // Each file category is handled independently, so an empty one does not stop the ones
        // after it.
        List<FileItem> files3 = ((FileTypeItem) changeViewModel.categories.get(2)).fileList;
        if (files3 != null && !files3.isEmpty()) {
            MutableStateFlow stateFlowHolder = changeViewModel.selectionFor(2);
            Object value3;
            do {
                value3 = stateFlowHolder.getValue();
                fileSet = CollectionsKt.toMutableSet((Set) value3);
                fileSet.clear();
                for (FileItem fileItem : files3) {
                    fileSet.add(fileItem);
                }
            } while (!stateFlowHolder.compareAndSet(value3, fileSet));

        }

        List<FileItem> files4 = ((FileTypeItem) changeViewModel.categories.get(3)).fileList;
        if (files4 != null && !files4.isEmpty()) {
            MutableStateFlow stateFlowHolder = changeViewModel.selectionFor(3);
            Object value4;
            do {
                value4 = stateFlowHolder.getValue();
                fileSet = CollectionsKt.toMutableSet((Set) value4);
                fileSet.clear();
                for (FileItem fileItem : files4) {
                    fileSet.add(fileItem);
                }
            } while (!stateFlowHolder.compareAndSet(value4, fileSet));

        }
        List<FileItem> files5 = ((FileTypeItem) changeViewModel.categories.get(4)).fileList;
        if (files5 != null && !files5.isEmpty()) {
            MutableStateFlow stateFlowHolder = changeViewModel.selectionFor(4);
            Object value5;
            do {
                value5 = stateFlowHolder.getValue();
                fileSet = CollectionsKt.toMutableSet((Set) value5);
                fileSet.clear();
                for (FileItem fileItem : files5) {
                    fileSet.add(fileItem);
                }
            } while (!stateFlowHolder.compareAndSet(value5, fileSet));

        }

        List<Contact> contacts = ((FileTypeItem) changeViewModel.categories.get(5)).contactList;
        if (contacts != null && !contacts.isEmpty()) {
            // Contacts use the dedicated selectedContacts flow rather than selectionFor.
            MutableStateFlow stateFlowHolder = changeViewModel.selectedContacts;
            Object value6;
            do {
                value6 = stateFlowHolder.getValue();
                contactSet = CollectionsKt.toMutableSet((Set) value6);
                contactSet.clear();
                for (Contact contact : contacts) {
                    contactSet.add(contact);
                }
            } while (!stateFlowHolder.compareAndSet(value6, contactSet));

        }

        SparseBooleanArray sparseBooleanArray = changeViewModel.checkedStates;
        // size is read once before the loop, and i is used as a key, not as a position. Keys 0 to
        // size-1 that are absent or false are set to true. Example: with keys {0,1,2} all false,
        // size is 3 and all three become true.
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            if (!sparseBooleanArray.get(i, false)) {
                sparseBooleanArray.put(i, true);
            }
        }
        // Called once, after every flow and checked state has been written.
        changeViewModel.bumpVersion();
        return Unit.INSTANCE;
    }
}
