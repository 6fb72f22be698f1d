/*
 * A Glide ResourceDecoder for InputStreams. It accepts a stream only when animation is not
 * disabled and the header parsers report GIF. decode passes the width, height and options straight
 * to the wrapped decoder and returns its result as is. A read failure becomes a null result. The
 * parsers and the array pool are used only by handles.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * Reads the whole InputStream into memory, then hands the bytes to the wrapped ByteBuffer decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
   public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
   /**
    * A raw List of header parsers, passed to ImageHeaderParserUtils.getType.
    */
   public final List parsers;
   public final ArrayPool byteArrayPool;

   public StreamGifDecoder(List imageHeaderParsers, ResourceDecoder<ByteBuffer, GifDrawable> wrapped, ArrayPool byteArrayPool) {
      this.parsers = imageHeaderParsers;
      this.byteBufferDecoder = wrapped;
      this.byteArrayPool = byteArrayPool;
   }

   @Override
   public final Resource<GifDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
      // The output stream starts at 16384 bytes and grows as needed. Because toByteArray returns a
      // copy, the whole GIF is briefly held in memory twice.
      ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
      byte[] bytes = null;

      try {
         byte[] buffer = new byte[16384];
         int n;
         // Copies in chunks of up to 16384 bytes until read returns -1. A read of zero bytes just
         // loops again.
         while ((n = source.read(buffer)) != -1) {
            baos.write(buffer, 0, n);
         }
         baos.flush();
         bytes = baos.toByteArray();
      } catch (IOException e) {
         // A read failure is only logged. bytes stays null, so the method returns null instead of
         // throwing.
         if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
            Log.w("StreamGifDecoder", "Error reading data from stream", e);
         }
      }

      if (bytes != null) {
         // wrap shares the array instead of copying it, and the buffer starts at position 0 with
         // its limit at the array length.
         ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
         return this.byteBufferDecoder.decode(byteBuffer, width, height, options);
      }

      return null;
   }

   @Override
   public final boolean handles(InputStream source, Options options) throws IOException {
      // The source is accepted only when the GifOptions.DISABLE_ANIMATION option is false and the header parsers report
      // GIF.
      return !options.get(GifOptions.DISABLE_ANIMATION)
         && ImageHeaderParserUtils.getType(this.parsers, source, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF;
   }
}
