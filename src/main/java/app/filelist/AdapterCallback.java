/*
 * Lets list rows report taps, with position, and checkbox changes.
 */
package app.filelist;

// 定义回调接口
public interface AdapterCallback {

    void onItemTapped(ListItem item, int position);

    // 当checkbox状态改变时的回调
    void onItemChecked(ListItem item, boolean isChecked);
}
