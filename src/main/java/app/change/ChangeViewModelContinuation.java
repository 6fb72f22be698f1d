/*
 * Holds the suspended state of ChangeViewModel.loadSelection. label records where to resume, L$0
 * keeps an ArrayList across the suspension, and result holds the value passed on resume.
 * invokeSuspend stores that value and calls loadSelection again with this object.
 */
package app.change;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import java.util.ArrayList;

public final class ChangeViewModelContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public int label;
    public Object result;
    public final ChangeViewModel this$0;

    public ChangeViewModelContinuation(ChangeViewModel changeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = changeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return ChangeViewModel.loadSelection(this.this$0, 0, null, this);
    }
}
