// Static holder for the dispatchers the recovered code reads under this name; each is a kotlinx.coroutines Dispatchers value (the background ones are Dispatchers.IO, as their twins write it).
package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatchersHolder {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();

    private DispatchersHolder() {
    }
}
