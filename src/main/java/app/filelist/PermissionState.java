/*
 * Immutable load state carrying one flag for whether a permission was granted.
 */
package app.filelist;

public final class PermissionState implements LoadState {
    /**
     * The only field; equals, hashCode and toString all depend on it, so two states with the same
     * flag are equal and interchangeable as keys.
     */
    public final boolean granted;

    public PermissionState(boolean granted) {
        this.granted = granted;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionState)) {
            return false;
        }
        PermissionState other = (PermissionState) o;
        if (this.granted != other.granted) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public String toString() {
        StringBuilder sb4 = new StringBuilder();
        sb4.append("PermissionState(granted=");
        sb4.append(this.granted);
        sb4.append(")");
        return sb4.toString();
    }
}
