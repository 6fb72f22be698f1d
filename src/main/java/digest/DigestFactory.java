/*
 * A single-method factory whose result is a plain Object, so callers cast it themselves.
 */
package digest;

/** Makes the objects of a DigestPool. */
public interface DigestFactory {
    Object createDigest();
}
