/*
 * Coroutine body run with each emitted list on the receive screen. It starts receiving once, on
 * the first non-empty list, and does nothing for all later emissions. Starting sets the fragment's
 * isReceiving flag, loads the manager's expectedItems into the adapter, and launches
 * ReceiveCollector on the IO dispatcher in the view lifecycle's scope.
 */
package app.transfer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted list, stored by create. Only its emptiness is checked.
     */
    public Object items;
    public final TransferReceiveFragment this$0;

    public ReceiveListCollector(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReceiveListCollector receiveListCollector = new ReceiveListCollector(this.this$0, continuation);
        receiveListCollector.items = obj;
        return receiveListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiveListCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Start receiving only once, with the first non-empty list
        if (!((List) this.items).isEmpty() && !this.this$0.isReceiving) {
            // The flag lives on the fragment, not on this instance, so it carries over to the
            // fresh instance that create makes for each emission. Nothing here ever clears it.
            this.this$0.isReceiving = true;
            TransferAdapter transferAdapter = this.this$0.adapter;
            if (transferAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The manager's expectedItems is submitted, not the emitted list. The emission only
            // triggers the start.
            transferAdapter.submitTotalList(this.this$0.getTransferManager().expectedItems);
            LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
            // The receive work runs on Dispatchers.IO, off the main thread, in the view
            // lifecycle's scope rather than the fragment's.
            CoroutineHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), null, new ReceiveCollector(this.this$0, null), 2);
        }
        return Unit.INSTANCE;
    }
}
