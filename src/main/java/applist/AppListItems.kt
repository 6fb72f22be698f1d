/*
 * Row types for an app list: letter titles and app rows share AppListItem, so one list can hold
 * both.
 */
package applist

/** An installed app. */
data class AppInfo(
    @JvmField val name: String,
    @JvmField val packageName: String,
    @JvmField val size: Long,
    @JvmField val sourceDir: String,
) {
    val appName: String get() = name
}

/** A row of an app list: a letter title or an app. */
abstract class AppListItem

/** The row of one app. */
data class ApkItem(@JvmField val appInfo: AppInfo) : AppListItem() {
    /**
     * info and app are the same AppInfo object as appInfo, and equality looks only at appInfo.
     */
    @JvmField val info = appInfo
    @JvmField val app = appInfo
}

/** The title row of the apps under one letter, with their number. */
data class TitleListItem(@JvmField val letter: String, @JvmField val count: Int) : AppListItem() {
    @JvmField val title = letter
}
