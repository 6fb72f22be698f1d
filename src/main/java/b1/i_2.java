package b1;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import n7.e0_2;

import q0.m_2;
import q0.o_2;

import s0.j0_2;

/**
 * Reads the whole InputStream into memory, then hands the bytes to the wrapped ByteBuffer decoder.
 */
public final class i_2 implements o_2 {
   public final o_2 b;
   public final List a;
   public final t0.h_2 c;

   public i_2(List imageHeaderParsers, a_2 wrapped, t0.h_2 byteArrayPool) {
      this.a = imageHeaderParsers;
      this.b = wrapped;
      this.c = byteArrayPool;
   }

   @Override
   public final j0_2 a(Object source, int width, int height, m_2 options) throws IOException {
      InputStream aStream = (InputStream) source;
      ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
      byte[] bytes = null;

      try {
         byte[] buffer = new byte[16384];
         int n;
         // Copies in chunks of up to 16384 bytes until read returns -1. A read of zero bytes just
         // loops again.
         while ((n = aStream.read(buffer)) != -1) {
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
         ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
         return this.b.a(byteBuffer, width, height, options);
      }

      return null;
   }

   @Override
   public final boolean b(Object source, m_2 options) throws IOException {
      InputStream aStream = (InputStream) source;
      // The source is accepted only when the h_2.b_3 option is false and the header parsers report
      // GIF.
      return !(Boolean) options.c(h_2.b_3)
         && e0_2.I(this.c, aStream, this.a) == ImageHeaderParser.ImageType.GIF;
   }
}
