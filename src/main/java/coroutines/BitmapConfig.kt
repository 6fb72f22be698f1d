package coroutines

import android.graphics.Bitmap
import android.os.Build

/** Whether a bitmap of this config lives in graphics memory only (Coil keeps its own check internal). */
fun Bitmap.Config.isHardware() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE
