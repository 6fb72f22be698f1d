/*
 * Coroutine body that writes one snapshot of send progress into the send screen: first the
 * percentage text, then a line with speed, amount sent and time remaining. Its inputs come from
 * the constructor rather than from the scope argument, and create copies all four values into each
 * new instance. If the fragment's binding is already null, it returns without touching any view.
 */
package app.transfer;

import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import timeformat.TimeFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import kotlin.ResultKt;
import app.util.SizesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferSendFragment this$0;
    /**
     * Progress text from which one trailing % is removed before display, so 42% shows as 42 and 42
     * stays 42.
     */
    public final String progress;
    /**
     * Formatted with formatFileSize and followed by /s.
     */
    public final long speed;
    public final long transferred;
    /**
     * Passed to TimeFormatter.format to produce the remaining-time part of the line.
     */
    public final long remaining;

    public SendProgressUpdater(TransferSendFragment transferSendFragment, String str, long j, long j2, long j3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferSendFragment;
        this.progress = str;
        this.speed = j;
        this.transferred = j2;
        this.remaining = j3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendProgressUpdater(this.this$0, this.progress, this.speed, this.transferred, this.remaining, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendProgressUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TransferSendFragment transferSendFragment = this.this$0;
        ViewBinding binding = transferSendFragment.binding;
        // The view may already be gone
        if (binding == null) {
            return Unit.INSTANCE;
        }
        FragmentTransferSendBinding fragmentTransferSendBinding = (FragmentTransferSendBinding) binding;
        fragmentTransferSendBinding.tvNum.setText(StringsKt.removeSuffix(this.progress, "%"));
        ViewBinding binding2 = transferSendFragment.binding;
        // The binding is read again, but the null check above already covers it within this same
        // synchronous call.
        Intrinsics.checkNotNull(binding2);
        FragmentTransferSendBinding fragmentTransferSendBinding2 = (FragmentTransferSendBinding) binding2;
        StringBuilder sb = new StringBuilder();
        sb.append(SizesKt.formatFileSize(this.speed));
        sb.append("/s,已");
        // buttonText goes between 已 and the transferred size, so the line reads speed/s,已 followed
        // by buttonText, the size, then ,还剩 and the time.
        sb.append(transferSendFragment.buttonText);
        sb.append(SizesKt.formatFileSize(this.transferred));
        sb.append(",还剩");
        fragmentTransferSendBinding2.tvSpeed.setText(sb.append(TimeFormatter.format(this.remaining)).toString());
        return Unit.INSTANCE;
    }
}
