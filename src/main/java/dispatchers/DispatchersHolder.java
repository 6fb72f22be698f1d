// Static holder for the dispatchers the recovered code reads under this name; each is a kotlinx.coroutines Dispatchers value (the background ones are Dispatchers.IO, as their twins write it).
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatchersHolder {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private DispatchersHolder() {
    }
}
