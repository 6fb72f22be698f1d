/*
 * Starts three collectors for RecordListActivity in the coroutine scope it is run in: one for the
 * records and one each for the sent and received select-all state. The scope arrives as the first
 * argument and is kept by create. The body must therefore run on an instance made by create or
 * invoke.
 */
package app.recordlist;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RecordListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; an instance built by either constructor has it null until then.
     */
    public Object scope;
    public final RecordListActivity activity;

    public RecordListLoader(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    /**
     * Leaves the continuation null and scope unset; create or invoke produce the instance that
     * actually runs.
     */
    public RecordListLoader(RecordListActivity activity) {
        this(activity, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordListLoader recordListLoader = new RecordListLoader(this.activity, continuation);
        recordListLoader.scope = obj;
        return recordListLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return ((RecordListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RecordListActivity recordListActivity = this.activity;
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveRecordsTask(recordListActivity, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveSentSelectAll(recordListActivity, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new ObserveReceivedSelectAll(recordListActivity, null), 3);
        return Unit.INSTANCE;
    }
}
