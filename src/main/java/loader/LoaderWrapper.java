/*
 * Immutable holder: the wrapped source and an integer kind are set at construction and only read
 * afterwards.
 */
package loader;

/** A loader that wraps another factory's loader. */
public final class LoaderWrapper implements DataLoader {
    public final Object source;
    public final int kind;

    public LoaderWrapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
