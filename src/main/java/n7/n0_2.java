// Static holder for the dispatcher the recovered code reads as n7.n0_2.b: kotlinx.coroutines Dispatchers.IO.
package n7;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class n0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private n0_2() {
    }
}
