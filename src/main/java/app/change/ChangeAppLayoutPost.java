/*
 * A coroutine block tied to a ChangeAppFragment that, when run, queues a ScrollListToTop action on
 * the fragment's recycler view. create copies the fragment reference into a new instance for each
 * continuation, and invoke builds that instance and runs its body with Unit.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

public final class ChangeAppLayoutPost extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeAppFragment this$0;

    public ChangeAppLayoutPost(ChangeAppFragment changeAppFragment, Continuation continuation) {
        super(2, continuation);
        this$0 = changeAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeAppLayoutPost(this$0, continuation);
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeAppLayoutPost) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChangeAppFragment changeAppFragment = this$0;
        // post puts the action on the view's UI thread queue to run later, not inside this call;
        // 12 is handed to ScrollListToTop as is.
        ChangeAppFragment.requireBinding(changeAppFragment).recyclerView.post(new ScrollListToTop(changeAppFragment, 12));
        return Unit.INSTANCE;
    }
}
