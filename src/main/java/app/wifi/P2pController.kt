package app.wifi

/** The Wi-Fi Direct controller as the QR screen lets go of it when the receiver has connected. */
interface P2pController {
    fun release()
}
