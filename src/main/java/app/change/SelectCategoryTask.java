/*
 * Selects every item of one category of a ChangeViewModel, chosen by position, and then reports
 * the change through updateSelection. Position 0 fills selectedApps from the app list. Positions 1
 * to 4 fill selectionFor(position) from that category's file list. Any other value fills
 * selectedContacts from the list at index 5. create copies the selected flag into each instance,
 * and it is passed unchanged to updateSelection.
 */
package app.change;

import kotlin.collections.CollectionsKt;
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

public final class SelectCategoryTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Category index. It picks the branch and is also what updateSelection receives, even when a
     * value outside 0 to 5 has been routed to contacts.
     */
    public final int position;
    public final ChangeViewModel model;

    public SelectCategoryTask(int position, ChangeViewModel viewModel,  boolean selected, Continuation continuation) {
        super(2, continuation);
        this.position = position;
        this.model = viewModel;
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectCategoryTask task = new SelectCategoryTask(this.position, this.model,  this.selected, continuation);
        return task;
    }

    /**
     * Declared after create but set in the constructor, so each fresh instance carries the
     * caller's value.
     */
    public final boolean selected;

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Continuation continuation = (Continuation) obj2;

        // The first argument is cast to CoroutineScope, but create ignores it.
        return ((SelectCategoryTask) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        int positionIn = this.position;
        ChangeViewModel changeViewModel = this.model;

        Set<AppInfo> apkSet;
        Set<FileItem> fileSet;
        Set<Contact> contactSet;
        if (positionIn != 0) {
            // Any position other than 0 to 4 lands here. Example: 5 and 7 both read
            // categories.get(5).contactList, and updateSelection later receives the original 5 or
            // 7.
            if (positionIn != 1 && positionIn != 2 && positionIn != 3 && positionIn != 4) {
                List<Contact> contacts = ((FileTypeItem) changeViewModel.categories.get(5)).contactList;
                // A null or empty list returns before updateSelection, so nothing is reported and
                // the old selection stays.
                if (contacts == null || contacts.isEmpty()) {
                    return unit;
                }
                MutableStateFlow stateFlowHolder = changeViewModel.selectedContacts;
                Object value3;
                // Same read, copy, clear, refill and compareAndSet loop as the other branches. It
                // retries until the flow still holds the value that was read, and leaves exactly
                // the category's items in the set.
                do {
                    value3 = stateFlowHolder.getValue();
                    contactSet = CollectionsKt.toMutableSet((Set) value3);
                    contactSet.clear();
                    for (Contact contact : contacts) {
                        contactSet.add(contact);
                    }
                } while (!stateFlowHolder.compareAndSet(value3, contactSet));

            } else {
                List<FileItem> fileItems = ((FileTypeItem) changeViewModel.categories.get(positionIn)).fileList;
                if (fileItems == null || fileItems.isEmpty()) {
                    return unit;
                }
                // selectionFor(positionIn) returns the flow for this file category; categories
                // must hold an entry at positionIn.
                MutableStateFlow stateFlowHolder = changeViewModel.selectionFor(positionIn);
                Object value2;
                do {
                    value2 = stateFlowHolder.getValue();
                    fileSet = CollectionsKt.toMutableSet((Set) value2);
                    fileSet.clear();
                    for (FileItem fileItem : fileItems) {
                        fileSet.add(fileItem);
                    }
                } while (!stateFlowHolder.compareAndSet(value2, fileSet));

            }
        } else {
            List<AppInfo> appItems = ((FileTypeItem) changeViewModel.categories.get(0)).apkList;
            if (appItems == null || appItems.isEmpty()) {
                return unit;
            }
            MutableStateFlow stateFlowHolder = changeViewModel.selectedApps;
            Object value;
            do {
                value = stateFlowHolder.getValue();
                apkSet = CollectionsKt.toMutableSet((Set) value);
                apkSet.clear();
                for (AppInfo appInfo : appItems) {
                    apkSet.add(appInfo);
                }
            } while (!stateFlowHolder.compareAndSet(value, apkSet));

        }
        // Reached only after one of the three branches wrote a non-empty list; the second argument
        // is always true here.
        changeViewModel.updateSelection(positionIn, true, selected);
        return unit;

    }
}
