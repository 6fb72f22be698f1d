/*
 * Rebuilds the TransferManager's item list from everything the edit-mode view model has selected,
 * then signals completion. invokeSuspend converts apps, selected files, videos, audio and contacts
 * into entries through Constants and concatenates them in that order. It drops nulls, clears the
 * manager's items and sentItems, and installs the result. create copies the three captured values
 * and ignores the scope, and nothing in invokeSuspend suspends, so the work finishes in one step.
 */
package app.filelist;

import android.content.Context;

import applist.AppInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filemanager.Constants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import app.contacts.ContactInfo;
import kotlinx.coroutines.CoroutineScope;
import app.transfer.TransferManager;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class RefreshListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onComplete;
    public final Context context;
    public final EditModeViewModel viewModel;

    /**
     * Builds the lambda with no continuation; create later makes a copy bound to one.
     */
    public RefreshListAction(EditModeViewModel editModeViewModel, Function0 callback, Context context) {
        this(editModeViewModel, callback, context, null);
    }

    public RefreshListAction(EditModeViewModel editModeViewModel, Function0 callback, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.onComplete = callback;
        this.context = context;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        EditModeViewModel editModeViewModel = this.viewModel;
        Function0 callback = this.onComplete;
        return new RefreshListAction(editModeViewModel, callback, this.context, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((RefreshListAction) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList allItems = new ArrayList();
        EditModeViewModel editModeViewModel = this.viewModel;
        Iterable<AppInfo> apps = (Iterable) editModeViewModel.selectedApps.getValue();
        Context context = this.context;
        // collectionSizeOrDefault presizes each list to the source's size when it is a Collection,
        // otherwise to 10; for example, 4 selected apps give capacity 4.
        ArrayList appItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));
        for (AppInfo appInfo : apps) {
            appItems.add(Constants.createApkEntry(appInfo, context));
        }
        Iterable<FileItem> files = (Iterable) editModeViewModel.selectedFiles.getValue();
        ArrayList fileItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (FileItem fileItem : files) {
            // Files, folders and media go through the same converter and differ only in the second
            // argument: each file its own kind (images 1, documents 8 ...), folders 2 and media 3.
            fileItems.add(Constants.createFileEntry(fileItem, fileItem.getTransferType()));
        }
        // Every selectedVideos entry is tagged 2 and every selectedAudio entry 3, whatever each
        // file's own transfer type is.
        Iterable<FileItem> folders = (Iterable) editModeViewModel.selectedVideos.getValue();
        ArrayList folderItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(folders, 10));
        for (FileItem fileItem : folders) {
            folderItems.add(Constants.createFileEntry(fileItem, 2));
        }
        Iterable<FileItem> media = (Iterable) editModeViewModel.selectedAudio.getValue();
        ArrayList mediaItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(media, 10));
        for (FileItem fileItem : media) {
            mediaItems.add(Constants.createFileEntry(fileItem, 3));
        }
        Iterable<ContactInfo> groups = (Iterable) editModeViewModel.selectedContacts.getValue();
        ArrayList contactItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (ContactInfo contactGroup : groups) {
            contactItems.add(Constants.createContactEntry(contactGroup));
        }
        // The order is fixed. With 2 apps, 3 files, no videos, 1 audio and 1 contact, the list
        // holds 7 entries, apps first and contacts last.
        allItems.addAll(appItems);
        allItems.addAll(fileItems);
        allItems.addAll(folderItems);
        allItems.addAll(mediaItems);
        allItems.addAll(contactItems);
        TransferManager transferManager = (TransferManager) editModeViewModel.transferManager.getValue();
        // The old list is emptied before items is reassigned, so anything still holding it sees it
        // empty. Clearing sentItems keeps an earlier send record from carrying over.
        transferManager.items.clear();
        transferManager.sentItems.clear();
        ArrayList nonNullItems = new ArrayList();
        // Any null entry from a converter is skipped; in the example above, one null app entry
        // would leave 6 items.
        for (Object element : allItems) {
            if (element != null) {
                nonNullItems.add(element);
            }
        }
        transferManager.items = CollectionsKt.toMutableList(nonNullItems);
        // The callback runs only after items has been replaced, so it sees the new list.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
