/*
 * Opens ImagePreviewActivity for the single image at a transfer item's path, using the fragment's
 * context. The path is wrapped in a one-element list under the "images" extra, with "position" set
 * to 0, so the preview starts on that only entry.
 */
package app.recordlist;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import java.util.ArrayList;

import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.transfer.TransferItem;
import kotlin.Unit;

public final class OpenImagePreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListFragment fragment;
    public final TransferItem item;

    public OpenImagePreviewJob(RecordListFragment recordListFragment, TransferItem transferItem, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
        this.item = transferItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenImagePreviewJob(this.fragment, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return ((OpenImagePreviewJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // requireContext throws if the fragment is not attached, so this job must run while the
        // fragment has a host.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String[] paths = new String[1];
        // The assignment fills the array's only slot with item.path, and the check throws if that
        // path is null before any Intent is built.
        Intrinsics.checkNotNullParameter(paths[0] = this.item.path, "imagePath");
        // An ArrayList is built because putStringArrayListExtra accepts only that type.
        ArrayList list = new ArrayList<>(Arrays.asList(paths));
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("images", list);
        intent.putExtra("position", 0);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
