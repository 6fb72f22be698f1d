/*
 * Holds two ints fixed at construction and has no behaviour of its own.
 */
package common;

/** VideoPreViewActivity's companion: a kind number and flags, which nothing reads; its start is a static of the activity. */
public final class ActivityCompanion {
    public final int id;
    public final int flags;

    public ActivityCompanion(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }
}
