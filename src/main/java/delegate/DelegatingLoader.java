/*
 * A DataLoader that stores the object it is built with in delegate and adds no methods of its own.
 */
package delegate;

import loader.DataLoader;

/** A loader that hands its work to another object. */
public final class DelegatingLoader implements DataLoader {
    public final Object delegate;

    public DelegatingLoader(Object delegate) {
        this.delegate = delegate;
    }
}
