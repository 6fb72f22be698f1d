/*
 * Writes a progress string captured at construction into TransferReceiveFragment's textProgress
 * view, with one trailing percent sign stripped. No argument is taken beyond the scope. create
 * rebuilds the block with the same fragment and text, and invoke returns whatever invokeSuspend
 * returns. When the fragment's binding is null it does nothing, so a call that arrives after the
 * view is gone is dropped.
 */
package app.transfer;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferReceiveFragment this$0;
    /**
     * The text to display, carried across create into each new instance.
     */
    public final String $text;

    public ReceiveProgressCoroutine(TransferReceiveFragment transferReceiveFragment, String str) {
        this(transferReceiveFragment, str, null);
    }

    public ReceiveProgressCoroutine(TransferReceiveFragment transferReceiveFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferReceiveFragment;
        this.$text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReceiveProgressCoroutine(this.this$0, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiveProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ViewBinding binding = this.this$0.binding;
        // A null binding means there is no view to update. Returning early keeps the not-null
        // check below from throwing.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        TransferCompanion companion = TransferReceiveFragment.Companion;
        Intrinsics.checkNotNull(binding);
        FragmentTransferReceiveBinding fragmentTransferReceiveBinding = (FragmentTransferReceiveBinding) binding;
        // removeSuffix drops at most one trailing %: "45%" becomes "45", "45%%" becomes "45%", and
        // "45" stays unchanged.
        String str = StringsKt.removeSuffix(this.$text, "%");
        fragmentTransferReceiveBinding.textProgress.setText(str);
        return Unit.INSTANCE;
    }
}
