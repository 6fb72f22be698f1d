package payload

/**
 * What the sender's QR code carries (as Gson JSON, encrypted with the Koin property codeKey): the
 * sender's phone name, its Wi-Fi Direct name (the group the receiver joins) and the loadType
 * (0 old phone sends, 1 send files).
 */
data class TransferPayload(
    val deviceName: String,
    val p2pName: String,
    val loadType: Int,
)
