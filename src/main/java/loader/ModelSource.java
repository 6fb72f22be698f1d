package loader;

/** Marks an object that serves models to loaders. */
public interface ModelSource {
}
