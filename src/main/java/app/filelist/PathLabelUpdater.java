/*
 * Coroutine body that receives a path string and shows it, prefixed with a slash, in the
 * activity's path text view. invoke makes a fresh instance through create, which stores the
 * string, then runs invokeSuspend once; the body never suspends and returns Unit.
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

public final class PathLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object path;
    public final FileListActivity activity;

    public PathLabelUpdater(FileListActivity activity) {
        this(activity, null);
    }

    public PathLabelUpdater(FileListActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        PathLabelUpdater continuation = new PathLabelUpdater(activity, completion);
        continuation.path = value;
        return continuation;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PathLabelUpdater) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // For example "Download" shows as "/Download", and a null path shows as "/null" through
        // string concatenation.
        String path = (String) this.path;
        ActivityFileListBinding binding = activity.binding;
        // The activity's binding must be set before this runs; otherwise a Kotlin
        // uninitialized-property exception naming binding is thrown and the text is left
        // unchanged.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.pathText.setText("/" + path);
        return Unit.INSTANCE;
    }
}
