// Static helpers named by the recovered code: launch/launchDefault are kotlinx.coroutines launch with Kotlin default arguments (mask bit 1 = no context, bit 2 = no start), getAttrDimen is QMUIResHelper.getAttrDimen, appendClause runs a SQL clause builder on a StringBuilder and appendPart ANDs one more condition to it.
package coroutines;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIResHelper;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineHelpersKt {
    private CoroutineHelpersKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st, block);
    }

    @SuppressWarnings("rawtypes")
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static int getAttrDimen(int attr, Context context) {
        return QMUIResHelper.getAttrDimen(context, attr);
    }

    public static void appendClause(StringBuilder builder, Function1<? super StringBuilder, ?> clause) {
        clause.invoke(builder);
    }

    /** Joins one more condition to a selection that already holds one. */
    public static StringBuilder appendPart(StringBuilder builder, String part) {
        return builder.append(" AND ").append(part);
    }
}
