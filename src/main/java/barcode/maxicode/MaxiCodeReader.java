/*
 * Decodes a MaxiCode symbol with ZXing by assuming the dark pixels of the binarized image outline
 * the symbol. It scans the black matrix for the bounding box of all set bits, samples a 30-by-33
 * module grid inside that box with alternate rows shifted by half a module, and passes the grid to
 * ZXing's MaxiCode Decoder. Any dark pixel outside the symbol widens the box and moves every
 * sample point. The decoded text and bytes are wrapped in a Result with error-correction metadata.
 */
package barcode.maxicode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;

import com.google.zxing.BinaryBitmap;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Reader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array, since no corner or finder points are tracked.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * One decoder instance is reused for every call; reset has no state to clear.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map map) throws NotFoundException, ChecksumException, FormatException {
        BitMatrix matrix = image.getBlackMatrix();
        // bounding box of all set bits in the black matrix
        int minX = matrix.getWidth();
        // Minimums start at the matrix size and maximums at -1, so the first set bit updates both.
        int minY = matrix.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x32 = 0; x32 < matrix.getRowSize(); x32++) {
                // Each int of a row packs 32 pixels, and bit i stands for pixel x32*32+i.
                int theBits = matrix.getRow(y, null).getBitArray()[x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // A word's pixels start at startX, and the low-bit or high-bit scans are done
                    // only when they could improve minX or maxX.
                    int startX = x32 * 32;
                    if (startX < minX) {
                        int bit;
                        // Shifting left by 31-bit finds the lowest set bit: for theBits = 8,
                        // shifts of 31, 30 and 29 give 0, while 28 does not, so bit = 3.
                        for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                        int x = bit + startX;
                        if (x < minX) {
                            minX = x;
                        }
                    }
                    if (startX + 31 > maxX) {
                        int bit;
                        // An unsigned right shift finds the highest set bit, and the loop ends
                        // because theBits is known to be nonzero.
                        for (bit = 31; theBits >>> bit == 0; bit--) {}
                        int x = startX + bit;
                        if (x > maxX) {
                            maxX = x;
                        }
                    }
                }
            }
        }
        int[] rect;
        // An all-white matrix leaves maxX at -1, below minX, so no box is built and
        // NotFoundException is thrown.
        if (maxX >= minX && maxY >= minY) {
            rect = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            rect = null;
        }
        if (rect == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = rect[0];
        int top = rect[1];
        int width = rect[2];
        int height = rect[3];
        // BitMatrix takes width then height, giving 30 columns and 33 rows.
        BitMatrix bitMatrix = new BitMatrix(30, 33);
        // sample the 30x33 module grid; odd rows are shifted by half a module
        for (int y = 0; y < 33; y++) {
            // This computes the centre of module row y as (y+0.5)*height/33 in integer maths,
            // clamped to the box: with height 66, row 0 samples top+1 and row 32 samples top+65.
            int iy = Math.min((height / 2 + y * height) / 33, height - 1) + top;
            for (int x = 0; x < 30; x++) {
                int ix = width / 2 + x * width;
                // Odd rows add width/2 before dividing by 30, which is half a module: with width
                // 60, x = 0 samples left+1 on even rows and left+2 on odd rows.
                if (matrix.get(Math.min(((y & 1) * width / 2 + ix) / 30, width - 1) + left, iy)) {
                    bitMatrix.set(x, y);
                }
            }
        }
        // A ChecksumException or FormatException from the decoder propagates unchanged to the
        // caller.
        DecoderResult decoderResult = this.decoder.decode(bitMatrix, map);
        final Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        String ecLevel = decoderResult.getECLevel();
        // The error-correction level is added only when the decoder supplied one.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
