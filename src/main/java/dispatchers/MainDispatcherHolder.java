// Static holder for the dispatcher the recovered code reads as MainDispatcherHolder.dispatcher: kotlinx.coroutines Dispatchers.Main.
package dispatchers;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
