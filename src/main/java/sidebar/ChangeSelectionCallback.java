package sidebar;

/**
 * Listener of the A-Z side bar (SideBarView). The transfer pickers implement the same two calls as
 * onSideBarTouch and onSelectionModeChanged, which the side bar's calls reach by default.
 */
public interface ChangeSelectionCallback {
    /** The letter touched, and the y of its row in the side bar's parent. */
    default void onSelectionChanged(float y, String letter) {
        onSideBarTouch(y, letter);
    }

    /** Whether a finger is on the side bar. */
    default void onTouchChanged(boolean touching) {
        onSelectionModeChanged(touching);
    }

    default void onSideBarTouch(float y, String letter) {
    }

    default void onSelectionModeChanged(boolean touching) {
    }
}
