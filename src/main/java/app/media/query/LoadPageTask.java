/*
 * Runs one page load as a coroutine body: invokeSuspend calls the source's loadPage with the
 * stored parameters and returns its value as the coroutine's result. create and invoke ignore
 * their receiver argument, and only the continuation differs between copies.
 */
package app.media.query;

import androidx.paging.PagingSource;

import com.hncj.android.filemanager.paging.MediaPagingSource;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body for a MediaPagingSource page load, holding the source and the load parameters.
 */
public final class LoadPageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagingSource.LoadParams params;
    public final MediaPagingSource source;

    /**
     * Arity 2 matches Function2.
     */
    public LoadPageTask(MediaPagingSource mediaPagingSource, PagingSource.LoadParams loadParams, Continuation continuation) {
        super(2, continuation);
        this.source = mediaPagingSource;
        this.params = loadParams;
    }

    /**
     * Each call builds a fresh instance with the same source and parameters.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPageTask(this.source, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy from create, so one instance can be invoked again with a new continuation.
        return ((LoadPageTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A plain, non-suspending call: the load finishes before invokeSuspend returns.
        return this.source.loadPage(this.params);
    }
}
