/*
 * Coroutine body that, given a coroutine scope, starts TransferMediaCollectCoroutine and
 * TransferMediaCollector in that scope, both bound to the same media fragment. It returns right
 * after the two launches without waiting for either. create keeps the scope in scope for
 * invokeSuspend to cast back.
 */
package app.transfer;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment;
import kotlin.ResultKt;

public final class MediaLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TransferMediaFragment this$0;

    public MediaLaunchCollector(TransferMediaFragment transferMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaLaunchCollector mediaLaunchCollector = new MediaLaunchCollector(this.this$0, continuation);
        mediaLaunchCollector.scope = obj;
        return mediaLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaLaunchCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The two launches happen back to back with nothing awaited in between, so neither may
        // rely on the other having already run.
        CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferMediaCollectCoroutine(this.this$0, null), 3);
        CoroutineHelpersKt.launch(coroutineScope, null, null, new TransferMediaCollector(this.this$0, null), 3);
        return Unit.INSTANCE;
    }
}
