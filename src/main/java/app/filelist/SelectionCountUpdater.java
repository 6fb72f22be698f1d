/*
 * Coroutine body that receives a selection count and updates the file list screen: it writes the
 * count with the 个 suffix into the count text and enables the action button only when the count is
 * positive. invoke boxes the int, create unboxes it into a fresh instance, and invokeSuspend
 * applies it without suspending.
 */
package app.filelist;

import com.zalvenor.kreplacement.databinding.ActivityFileListBinding;
import com.zalvenor.kreplacement.ui.files.FileListActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int selectedTotal;
    public final FileListActivity activity;

    public SelectionCountUpdater(FileListActivity activity) {
        this(activity, null);
    }

    public SelectionCountUpdater(FileListActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        SelectionCountUpdater continuation = new SelectionCountUpdater(activity, completion);
        continuation.selectedTotal = ((Number) value).intValue();
        return continuation;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int total = ((Number) p1).intValue();
        return ((SelectionCountUpdater) create(Integer.valueOf(total), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int total = selectedTotal;
        ActivityFileListBinding binding = activity.binding;
        // binding must be initialized before this runs; a missing binding throws a Kotlin
        // uninitialized-property exception before any view changes.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.countText.setText(total + "个");
        // For example 3 shows "3个" with the button enabled, while 0 or a negative count shows its
        // number with the button disabled.
        boolean enabled = total > 0;
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.actionButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
