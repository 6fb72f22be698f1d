// Static holder for the dispatchers the recovered code reads under this name; each is a kotlinx.coroutines Dispatchers value (the background ones are Dispatchers.IO, as their twins write it).
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatchersHolder {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getIO();
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    private DispatchersHolder() {
    }
}
