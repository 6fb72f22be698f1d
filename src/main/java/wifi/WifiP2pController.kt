package wifi

/**
 * The Wi-Fi Direct controller as the base fragment sees it; `app.wifi.WifiP2pController`
 * implements it ([initialize2] is its `initialize()`) and Koin binds it under this type too.
 */
interface WifiP2pController {
    fun initialize2()
}
