/*
 * Coefficients are normalised once, in the constructor, and never changed afterwards, so every
 * operation returns a new FieldPolynomial. Addition and subtraction are the same XOR, and every
 * coefficient product goes through the field's multiply.
 */
package reedsolomon;

import java.util.Arrays;

/** A polynomial over a GaloisField, coefficients from the highest degree down, without leading zeros. */
public final class FieldPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        // An empty array is rejected; zero is the single coefficient 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Stops one short of the end, so all-zero input keeps one 0; e.g. [0, 0, 3, 1] becomes [3,
        // 1] with degree 1.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        // Indexes from the end: for [3, 1], degree 0 gives 1 and degree 1 gives 3; a degree above
        // getDegree throws.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        for (int coefficient : coefficients) {
            // Horner's rule: multiply the running value by a, then add the next coefficient.
            result = field.multiply(a, result) ^ coefficient;
        }
        return result;
    }

    public FieldPolynomial addOrSubtract(FieldPolynomial other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // Lines up the constant terms; e.g. [1, 2, 3] plus [4, 5] XORs at offset 1, giving [1, 6,
        // 6].
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new FieldPolynomial(field, sum);
    }

    public FieldPolynomial multiply(FieldPolynomial other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new FieldPolynomial(field, product);
    }

    public FieldPolynomial scale(int scalar) {
        return multiplyByMonomial(0, scalar);
    }

    /** This * coefficient * x^degree. */
    public FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return field.zero;
        }
        // The extra degree slots stay 0, which shifts every term up by degree.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new FieldPolynomial(field, product);
    }

    @Override
    public String toString() {
        return Arrays.toString(coefficients);
    }
}
