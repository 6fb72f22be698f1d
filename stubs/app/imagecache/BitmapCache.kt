// Stand-in for a library-internal interface (coil memory cache) merged into the ad SDK's RewardVideoLoader.
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface CachedBitmap

interface BitmapCache {
    fun get(key: MemoryCache.Key): CachedBitmap?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
    fun trimMemory(level: Int)
}
