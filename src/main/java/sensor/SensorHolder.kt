package sensor

import android.content.Context

/** The context a sensor manager is looked up from (TaskRunner kind 7). */
class SensorHolder(@JvmField val context: Context)
