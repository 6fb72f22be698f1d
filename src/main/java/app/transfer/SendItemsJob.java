/*
 * A coroutine body that stores a transfer list through RecordStorage and then runs a callback. The
 * constructor keeps the list, the Koin component, the send flag and the callback. create copies
 * them into a new instance bound to a continuation, and invoke builds that instance and runs it at
 * once. The body has no suspension point, so one invokeSuspend call does all the work.
 */
package app.transfer;

import kotlin.ResultKt;

import java.util.List;

import app.paging.RecordStoreLookup;
import app.storage.RecordStorage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.component.KoinComponent;

/**
 * Launched by TransferManager.sendItems when a transfer ends: keeps the final list as records, sent
 * ones when send is set, else received ones, then calls callback.
 */
public final class SendItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List list;
    public final KoinComponent component;
    public final boolean send;
    public final Function0 callback;

    public SendItemsJob(List list, KoinComponent component, boolean send, Function0 callback, Continuation continuation) {
        // Arity 2: the scope and the continuation, as invoke receives them.
        super(2, continuation);
        this.list = list;
        this.component = component;
        this.send = send;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendItemsJob(this.list, this.component, this.send, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendItemsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure; any other argument is ignored.
        ResultKt.throwOnFailure(obj);
        RecordStorage storage = (RecordStorage) new RecordStoreLookup(this.component, 1).invoke();
        // If save throws, the callback below does not run.
        storage.save(this.list, this.send);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
