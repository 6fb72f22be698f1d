package app.recordlist

/** The edit-mode switch as RecordActionClickListener names it: EmitFlagTask emits the flag. */
typealias UpdateRecordStateTask = EmitFlagTask
