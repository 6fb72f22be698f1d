/*
 * One-method factory: given a LoaderRegistry, createDelegate returns a DataLoader for it.
 */
package loader;

/** Makes a DataLoader, given the registry of loaders. */
public interface DelegateFactory {
    DataLoader createDelegate(LoaderRegistry registry);
}
