package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Glide's array pool under the name the adapter uses. */
public interface BufferPool extends ArrayPool {
}
