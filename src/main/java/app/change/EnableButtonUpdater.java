/*
 * Coroutine body that receives a selection count and enables SelectAllFragment's confirm button
 * only when that count is positive. create unboxes the Number argument into count. invoke boxes
 * its int back into an Integer, passes it through create and runs invokeSuspend at once, so every
 * call acts on a fresh instance.
 */
package app.change;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnableButtonUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from the incoming value; the body reads it once.
     */
    public int count;
    public final SelectAllFragment fragment;


    public EnableButtonUpdater(SelectAllFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /** The form Kotlin callers build it by, as a block to run. */
    public EnableButtonUpdater(SelectAllFragment fragment) {
        this(fragment, null);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnableButtonUpdater task = new EnableButtonUpdater(this.fragment, continuation);
        // Any Number is accepted and truncated to int by intValue.
        task.count = ((Number) obj).intValue();
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int count = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        Unit unit = (Unit) ((EnableButtonUpdater) create(Integer.valueOf(count), continuation)).invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int count = this.count;
        ViewBinding viewBinding = this.fragment.binding;
        // checkNotNull throws NullPointerException if the fragment's binding is null, so this must
        // run only while the view exists.
        Intrinsics.checkNotNull(viewBinding);
        FragmentSelectAllBinding fragmentSelectAllBinding = (FragmentSelectAllBinding) viewBinding;
        // Example: 0 or any negative count disables the button; 1 or more enables it.
        boolean enabled = count > 0;
        MaterialButton materialButton = fragmentSelectAllBinding.btnConfirm;
        materialButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
