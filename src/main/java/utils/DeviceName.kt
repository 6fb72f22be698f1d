package utils

import android.os.Build

/** This phone's name as a person knows it: maker and model ("Xiaomi 2201123C"). */
fun deviceName(): String =
    if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) Build.MODEL
    else "${Build.MANUFACTURER} ${Build.MODEL}"
