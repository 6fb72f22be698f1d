package loader;

/** A loader that a DelegateFactory makes. */
public interface DataLoader {
}
