// Stand-in for a library-internal interface (Glide cache-key updater) merged into the ad SDK's RewardVideoLoader.
package app.digest

import java.security.MessageDigest

interface DigestKeyWriter {
    fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest)
}
