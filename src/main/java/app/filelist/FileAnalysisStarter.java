/*
 * Coroutine body that, once run inside a scope, starts four independent observer coroutines for
 * one analysis fragment and returns without waiting for them. create stores the receiving scope on
 * a fresh copy, invoke builds that copy and runs it with Unit, and invokeSuspend reads the stored
 * scope to launch the children. The observers therefore run, and are cancelled, with that scope.
 */
package app.filelist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import kotlin.ResultKt;

public final class FileAnalysisStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileAnalysisFragment fragment;
    public Object scope;

    public FileAnalysisStarter(FileAnalysisFragment fileAnalysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileAnalysisFragment;
    }

    /**
     * Each run gets a new instance, so the scope of one run never leaks into another; scope is set
     * only here.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        FileAnalysisStarter fileAnalysisStarter = new FileAnalysisStarter(this.fragment, continuation);
        fileAnalysisStarter.scope = receiver;
        return fileAnalysisStarter;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((FileAnalysisStarter) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any observer is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Starts the fragment's four observers in this scope
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveAnalysisProgress(this.fragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveAnalysisResult(this.fragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveAnalysisSelection(this.fragment, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveAnalysisStorage(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
