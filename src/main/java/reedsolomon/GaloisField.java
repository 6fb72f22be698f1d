/*
 * Builds its exp and log tables once, in the constructor. multiply and inverse then turn field
 * arithmetic into index sums modulo size - 1, and zero and one are shared polynomials that
 * FieldPolynomial returns for trivial results.
 */
package reedsolomon;

/**
 * A Galois field GF(size) built from a primitive polynomial, with its power and log tables open to the adapter's
 * Reed-Solomon correction (ZXing keeps the tables and its polynomial class package-private).
 */
public final class GaloisField {
    /** GF(256) with x^8 + x^4 + x^3 + x^2 + 1, generator base 0 (QR code). */
    public static final GaloisField DEFAULT = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final FieldPolynomial zero;
    public final FieldPolynomial one;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Doubling multiplies by x; past size, XOR with the primitive reduces it, e.g. in
            // DEFAULT 128 doubles to 256 and becomes 29.
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops before size - 1, where the powers wrap back to 1 and would overwrite logTable[1];
        // no power is 0, so multiply screens zero out before any lookup.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new FieldPolynomial(this, new int[]{0});
        one = new FieldPolynomial(this, new int[]{1});
    }

    /** coefficient * x^degree. */
    public FieldPolynomial buildMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new FieldPolynomial(this, coefficients);
    }

    public int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }
}
