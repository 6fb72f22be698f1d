// R8's placeholder for VideoPreViewActivity's merged companion object; the companion's member (start) is a static of the activity.
package common;

public final class ExpendLogTag {
    public final int id;
    public final int flags;

    public ExpendLogTag(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }
}
