package viewmodel

/** The send screen's name for the transfer state (ServiceProvider 15 resolves TransferManager). */
typealias FileViewModel = app.transfer.TransferManager
