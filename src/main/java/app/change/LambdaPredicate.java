package app.change;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a FileMatchPredicate to a java Predicate. Every type value returns the function's Boolean
 * result, and a null result fails on unboxing.
 */
public final class LambdaPredicate implements Predicate {
    public final int type;
    public final Function1 function;

    public LambdaPredicate(int type, FileMatchPredicate fileMatchPredicate) {
        this.type = type;
        this.function = fileMatchPredicate;
    }

    @Override
    public final boolean test(Object obj) {
        int type = this.type;
        Function1 function = this.function;
        switch (type) {
            case 0:
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) function.invoke(obj)).booleanValue();
            default:
                return ((Boolean) function.invoke(obj)).booleanValue();
        }
    }
}
