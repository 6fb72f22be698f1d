/*
 * Checked exception that holds only a message: code that throws it must catch or declare it.
 */
package reedsolomon;

/** The word has more errors than the adapter's Reed-Solomon correction can place (ZXing's own exception is final). */
public final class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}
