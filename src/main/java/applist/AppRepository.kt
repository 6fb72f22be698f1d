/*
 * Lists installed apps with their label, package name, APK size and APK path.
 */
package applist

import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.File

/** Koin single: the apps installed by the user, which can be sent to another phone. */
class AppRepository {
    fun getInstalledApps(context: Context): List<AppInfo> {
        val pm = context.packageManager
        // Drops apps flagged as system and this app itself; the size is only the base APK file's
        // length, and 0 when the file can't be read.
        return pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
            .map { AppInfo(it.loadLabel(pm).toString(), it.packageName, File(it.sourceDir).length(), it.sourceDir) }
    }

    fun load(context: Context) = getInstalledApps(context)
}
