// Koin 3.5.6 keeps createScopeForCurrentLifecycle internal to its module; Kotlin code reaches it through this Java call.
package app.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.LifecycleOwner;

import org.koin.androidx.scope.ComponentActivityExtKt;
import org.koin.core.scope.Scope;

/**
 * A static holder only; the private constructor keeps it from being instantiated.
 */
public final class KoinLifecycleScopes {
    private KoinLifecycleScopes() {
    }

    /**
     * Forwards both arguments to Koin's createScopeForCurrentLifecycle and returns its scope
     * unchanged.
     */
    public static Scope createScopeForCurrentLifecycle(ComponentCallbacks component, LifecycleOwner owner) {
        return ComponentActivityExtKt.createScopeForCurrentLifecycle(component, owner);
    }
}
