package com.zalvenor.kreplacement.p2p

/** The QR screen's names for the Wi-Fi Direct controller and the transfer manager (both Koin singles). */
typealias P2pManager = app.wifi.WifiP2pController

typealias TransferServer = app.transfer.TransferManager
