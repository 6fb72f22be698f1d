/*
 * Turns a byte total into the text of three views on SelectAllFragment: the size number, its unit
 * and an estimated transfer time. create stores the incoming Number as bytes. invoke boxes the
 * long, makes a fresh instance and runs the body at once. The fragment's binding must be non-null
 * each time it is read, or checkNotNull throws.
 */
package app.change;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAllSizeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public long  bytes;
    public final SelectAllFragment fragment;


    public SelectAllSizeUpdater(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectAllSizeUpdater selectAllSizeUpdater = new SelectAllSizeUpdater(this.fragment, continuation);
        selectAllSizeUpdater.bytes = ((Number) obj).longValue();
        return selectAllSizeUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        long value = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        Unit unit = (Unit) ((SelectAllSizeUpdater) create(Long.valueOf(value), continuation)).invokeSuspend(Unit.INSTANCE);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long bytes = this.bytes;
        SelectAllFragment selectAllFragment = this.fragment;
        // Calling getClass() on a null fragment throws NullPointerException before any formatting
        // happens.
        selectAllFragment.getClass();
        // The thresholds are 0x40000000 (1 GiB) and 0x100000 (1 MiB); anything smaller is shown in
        // KB. Each value has one decimal, formatted in the default locale. Example: 1610612736
        // bytes gives 1.5 and GB, 1536 bytes gives 1.5 and KB, and 0 gives 0.0 and KB.
        Pair mimeIcon = bytes >= 0x40000000 ? new Pair(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) bytes) / ((float) 0x40000000))}, 1)), "GB") :(bytes >= 0x100000 ? new Pair(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) bytes) / ((float) 0x100000))}, 1)), "MB") :new Pair(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) bytes) / ((float) 1024))}, 1)), "KB"));
        ViewBinding viewBinding = selectAllFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentSelectAllBinding) viewBinding).textSize.setText((CharSequence) mimeIcon.getFirst());
        ViewBinding viewBinding2 = selectAllFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((FragmentSelectAllBinding) viewBinding2).textUnit.setText((CharSequence) mimeIcon.getSecond());
        ViewBinding viewBinding3 = selectAllFragment.binding;
        Intrinsics.checkNotNull(viewBinding3);
        // Estimated duration, assuming 5 MiB are transferred per second
        long seconds = bytes / ((long) 5242880);
        // Hours and days come from whole seconds by integer division, so remainders are dropped.
        long hours = (seconds / 60) / 60;
        long days = hours / 24;

        // Checks from largest to smallest. days/3 > 0 means 3 or more days and gives a fixed
        // capped text; 1 to 2 days shows days and leftover hours; then hours and minutes; then
        // minutes and seconds; otherwise seconds alone, floored at 0. Example: 524288000 bytes is
        // 100 seconds, giving 1分钟40秒. Anything under 5242880 bytes gives 0秒.
        String str =  days / 3 > 0 ? "大于3天" :(days > 0 ? String.format("%d天%d小时", Arrays.copyOf(new Object[]{Long.valueOf(days), Long.valueOf(hours % 24)}, 2)) :(hours > 0 ? String.format("%d小时%d分钟", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf((seconds / 60) % 60)}, 2)) :((seconds / 60) > 0 ? String.format("%d分钟%d秒", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2)) :String.format("%d秒", Arrays.copyOf(new Object[]{Long.valueOf(Math.max(0L, seconds)) }, 1)))));
        // The chosen duration text gets a fixed lead-in prefix before it is shown.
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        ((FragmentSelectAllBinding) viewBinding3).textTime.setText("大概需要".concat(str));
        return Unit.INSTANCE;

    }

}
