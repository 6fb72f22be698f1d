package wifi

/**
 * The Wi-Fi Direct controller as the base fragment sees it; `app.wifi.WifiP2pController`
 * implements it ([initialize2] is its `initialize()`) and Koin binds it under this type too.
 */
interface WifiP2pController {
    fun initialize2()

    /** Joins the group owner named [deviceName]; null gives up the pending attempt. */
    fun connect(deviceName: String?)

    /** The receive screen's stop: gives up the pending attempt like `connect(null)`. */
    fun setListener(deviceName: String?) = connect(deviceName)
}
