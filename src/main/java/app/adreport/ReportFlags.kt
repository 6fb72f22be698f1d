package app.adreport

/** A device check as the ad report sends it: "1" for true, "0" for false. */
internal fun reportFlag(value: Boolean): String = if (value) "1" else "0"
