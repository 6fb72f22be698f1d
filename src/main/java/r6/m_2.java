// Static holder for the value the recovered code reads as r6.m_2.a: kotlin.Unit.INSTANCE.
package r6;

import kotlin.Unit;

public final class m_2 {
    public static final Unit a = Unit.INSTANCE;

    private m_2() {
    }
}
