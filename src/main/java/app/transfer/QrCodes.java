// QR code images of the transfer and install screens, drawn with ZXing.
package app.transfer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * A holder of one static method; the private constructor keeps it from being instantiated.
 */
public final class QrCodes {
    private QrCodes() {
    }

    /** A square QR code of the text, black on white; null when the text cannot be encoded. */
    public static Bitmap encode(int sizePx, String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Without this hint, ZXing encodes text as ISO-8859-1, which cannot hold most non-Latin
        // characters.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // One module of quiet zone instead of ZXing's default four leaves more of the bitmap to
        // the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        // An empty text or a negative size makes ZXing throw IllegalArgumentException, which also
        // ends in null.
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The size comes from the matrix, which can be larger than sizePx when the code needs more
        // modules than that many pixels.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: (x, y) lands at y * width + x, so (3, 2) in a 100-wide matrix is
            // index 203.
            int row = y * width;
            for (int x = 0; x < width; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
