package sidebar;

/** Listener of the A-Z side bar (SideBarView). */
public interface SideBarListener {
    /** The letter touched, and the y of its row in the side bar's parent. */
    void onSelectionChanged(float y, String letter);

    /** Whether a finger is on the side bar. */
    void onTouchChanged(boolean touching);
}
