// The app's size text: binary units, one decimal.
package app.util

import java.util.Locale

/**
 * Examples: 1023 gives "1023B", 1536 gives "1.5KB" and 1572864 gives "1.5MB", while negative sizes
 * give "0B". The decimal mark follows the default locale.
 */
fun formatFileSize(bytes: Long): String {
    if (bytes < 1024L) {
        return "${Math.max(0L, bytes)}B"
    }
    if (bytes < 0x100000L) {
        return String.format(Locale.getDefault(), "%.1fKB", bytes / 1024.0)
    }
    if (bytes < 0x40000000L) {
        return String.format(Locale.getDefault(), "%.1fMB", bytes / 0x100000L.toDouble())
    }
    return String.format(Locale.getDefault(), "%.1fGB", bytes / 0x40000000L.toDouble())
}
