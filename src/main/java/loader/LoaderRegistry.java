package loader;

/** The registry a DelegateFactory is handed. */
public final class LoaderRegistry {
}
