package transfer

/** The receive job's completion handler under the name TaskRunner kind 4 imports: the manager forgets the finished job. */
typealias TransferTask = app.transfer2.ClearFieldAction
