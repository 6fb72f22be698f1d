/*
 * Holds only the factory that makes the containers; no containers are stored here.
 */
package cache;

import digest.DigestFactory;

/** A pool of digest containers made by its factory (Glide's own pool of them is private). */
public final class DigestPool {
    public final DigestFactory factory;

    public DigestPool(DigestFactory factory) {
        this.factory = factory;
    }
}
