// Merged static helpers named by the recovered code: R8 outlines of string building and of a data-class hashCode step; plain JDK code.
package androidx.activity;

public final class a_2 {
    private a_2() {
    }

    public static int b(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static String h(String text, int value) {
        return text + value;
    }

    public static String j(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static String q(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String t(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String u(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder z(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
