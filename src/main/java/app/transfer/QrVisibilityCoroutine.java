/*
 * Switches TransferCodeFragment's QR display from a Boolean. True shows the qrCode view and
 * removes the qrError image; false hides the QR view and makes the error image visible. create
 * unboxes the flag into Z$0, and invoke runs invokeSuspend once with Unit. Both binding reads
 * expect the fragment's view to exist and throw if it does not.
 */
package app.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.core.view.ViewKt;
import com.zalvenor.kreplacement.databinding.FragmentTransferCodeBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class QrVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The unboxed flag; true means the QR code should be shown.
     */
    public boolean Z$0;
    public final TransferCodeFragment this$0;

    public QrVisibilityCoroutine(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transferCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QrVisibilityCoroutine qrVisibilityCoroutine = new QrVisibilityCoroutine(this.this$0, continuation);
        qrVisibilityCoroutine.Z$0 = ((Boolean) obj).booleanValue();
        return qrVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and boxed again, so a null or non-Boolean argument throws here.
        QrVisibilityCoroutine qrVisibilityCoroutine = (QrVisibilityCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        qrVisibilityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        TransferCompanion companion = TransferCodeFragment.FRAGMENT_ARGS;
        TransferCodeFragment transferCodeFragment = this.this$0;
        ViewBinding binding = transferCodeFragment.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatImageView appCompatImageView = ((FragmentTransferCodeBinding) binding).qrError;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "qrError");
        // setGone(true) makes the error image GONE and false makes it VISIBLE, always the opposite
        // state from the QR view below.
        ViewKt.setGone(appCompatImageView, z);
        ViewBinding binding2 = transferCodeFragment.binding;
        Intrinsics.checkNotNull(binding2);
        View view = ((FragmentTransferCodeBinding) binding2).qrCode;
        Intrinsics.checkNotNullExpressionValue(view, "qrCode");
        // When false, the QR view becomes INVISIBLE rather than GONE. It keeps its layout
        // space, so nearby views do not shift.
        if (z) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        return Unit.INSTANCE;
    }
}
