/*
 * Calls refresh on the fragment each time it is invoked with an integer. The integer is unboxed
 * and boxed again but otherwise ignored. create keeps only the fragment, so no value is carried
 * from one call to the next.
 */
package app.filelist;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * 刷新内容
 */
public final class RefreshFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileAnalysisFragment fragment;

    public RefreshFragment(FileAnalysisFragment analysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = analysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshFragment(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number; any other type throws ClassCastException before
        // refresh is reached.
        return ((RefreshFragment) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FileAnalysisFragment analysisFragment = this.fragment;
        analysisFragment.refresh();
        return Unit.INSTANCE;
    }
}
