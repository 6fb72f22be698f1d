package listener

typealias TransferCallback = callback.TransferCallback
