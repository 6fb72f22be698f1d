/*
 * Holds one MessageDigest in a final field; the holder itself does no hashing, resetting or
 * locking.
 */
package cache;

import java.security.MessageDigest;

/** A pooled SHA-256 digest (Glide keeps its digest container private). */
public final class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
