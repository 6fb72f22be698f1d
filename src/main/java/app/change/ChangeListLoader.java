/*
 * Builds the transfer list from the selections held by a ChangeViewModel, installs it in the view
 * model's TransferManager, and then calls a completion callback. Each of six selection flows
 * (apps, images, videos, audios, documents and contacts) is read once, and each element is
 * converted by a Constants factory. File categories pass their own kind number to the factory. The
 * converted lists are joined in a fixed category order and nulls are dropped. The result then
 * replaces the manager's items, after both items and sentItems have been cleared.
 */
package app.change;

import android.content.Context;
import applist.AppInfo;
import kotlin.collections.CollectionsKt;
import app.filemanager.Constants;
import app.contacts.ContactInfo;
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

public final class ChangeListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    /**
     * Called with no arguments once transferManager.items holds the new list; an exception earlier
     * in the body means it is never called.
     */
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
        ArrayList converted;
        ResultKt.throwOnFailure(obj);
        ArrayList items = new ArrayList();
        ChangeViewModel changeViewModel = this.this$0;
        Context context = this.$context;
        // Each selection is read once with getValue, so a change made while this runs is missed
        // for any category already read.
        Iterable selectedApps = (Iterable) changeViewModel.selectedApps.getValue();
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
        // Iterable is not a Collection.
        ArrayList apps = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedApps, 10));
        Iterator it = selectedApps.iterator();
        while (it.hasNext()) {
            apps.add(Constants.createApkEntry((AppInfo) it.next(), context));
        }
        Iterable selectedImages = (Iterable) changeViewModel.selectedImages.getValue();
        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedImages, 10));
        Iterator it2 = selectedImages.iterator();
        while (it2.hasNext()) {
            // Images, videos, audios and documents all go through createFileEntry and differ only
            // in the kind number passed: 1, 2, 3 and 8.
            images.add(Constants.createFileEntry((FileItem) it2.next(), 1));
        }
        Iterable selectedVideos = (Iterable) changeViewModel.selectedVideos.getValue();
        ArrayList videos = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedVideos, 10));
        Iterator it3 = selectedVideos.iterator();
        while (it3.hasNext()) {
            videos.add(Constants.createFileEntry((FileItem) it3.next(), 2));
        }
        Iterable selectedAudios = (Iterable) changeViewModel.selectedAudios.getValue();
        ArrayList audios = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedAudios, 10));
        Iterator it4 = selectedAudios.iterator();
        while (it4.hasNext()) {
            audios.add(Constants.createFileEntry((FileItem) it4.next(), 3));
        }
        Iterable selectedDocuments = (Iterable) changeViewModel.selectedDocuments.getValue();
        ArrayList documents = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedDocuments, 10));
        Iterator it5 = selectedDocuments.iterator();
        while (it5.hasNext()) {
            documents.add(Constants.createFileEntry((FileItem) it5.next(), 8));
        }
        Iterable selectedContacts = (Iterable) changeViewModel.selectedContacts.getValue();
        ArrayList contacts = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedContacts, 10));
        Iterator it6 = selectedContacts.iterator();
        while (it6.hasNext()) {
            contacts.add(Constants.createContactEntry((ContactInfo) it6.next()));
        }
        // The order is fixed: apps, images, videos, audios, documents, contacts. With 2 apps and 3
        // images, positions 0-1 hold apps and positions 2-4 hold images.
        items.addAll(apps);
        items.addAll(images);
        items.addAll(videos);
        items.addAll(audios);
        items.addAll(documents);
        items.addAll(contacts);
        TransferManager transferManager = (TransferManager) changeViewModel.transferManager.getValue();
        // Both lists are cleared before the new list is assigned, so records from an earlier
        // transfer don't carry over.
        transferManager.items.clear();
        transferManager.sentItems.clear();
        // drop entries that could not be converted
        converted = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                converted.add(item);
            }
        }
        // toMutableList builds a new list from the filtered entries. If 5 entries are selected and
        // one converter returned null, the manager gets 4 items.
        transferManager.items = CollectionsKt.toMutableList(converted);
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
