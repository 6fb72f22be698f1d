package app.media

/** The type of ChangeMediaFragment's companion, under the name the media picker's helpers hold it by. */
interface ExpendLogTag
