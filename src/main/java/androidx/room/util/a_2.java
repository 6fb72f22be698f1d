// Merged static helpers named by the recovered code: e is an R8 outline of a data-class hashCode step, a is Glide RequestState.isComplete on the stored ordinal + 1; x (path given before a delete) and s (no-op marker R8 leaves before a throw) are the app's own.
package androidx.room.util;

public final class a_2 {
    private a_2() {
    }

    public static int e(String text, int acc, int multiplier) {
        return (acc + text.hashCode()) * multiplier;
    }

    public static boolean a(int status) {
        return status == 4 || status == 5;
    }

    public static boolean x(String path) {
        return path != null && !path.isEmpty();
    }

    public static void s(Object value) {
    }
}
