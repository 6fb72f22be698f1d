package repository

private const val IMAGES = "mime_type like 'image/%'"
private const val VIDEOS = "mime_type like 'video/%'"
private const val AUDIOS = "mime_type like 'audio/%'"
private const val DOCUMENTS = "mime_type in ('text/plain', 'text/csv', 'application/pdf', 'application/rtf'," +
    " 'application/msword', 'application/vnd.openxmlformats-officedocument.wordprocessingml.document'," +
    " 'application/vnd.ms-excel', 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet'," +
    " 'application/vnd.ms-powerpoint', 'application/vnd.openxmlformats-officedocument.presentationml.presentation')"

/** A kind of media-store file, with the selection that finds it. */
enum class ExpendNodeType(@JvmField val selection: String) {
    IMAGE(IMAGES),
    VIDEO(VIDEOS),
    AUDIO(AUDIOS),
    DOCUMENT(DOCUMENTS),
    BIGGEST_10_PICTURES(IMAGES),
    LARGEST_10_VIDEOS(VIDEOS),
    LARGEST_10_AUDIOS(AUDIOS),
    LARGEST_10_APKS("_display_name like '%.apk'"),

    /** Every file; queryStats narrows it to a folder name. */
    LARGEST_FILES_BY_SUBDIR("");

    companion object {
        const val firstTypeSelection = AUDIOS
        const val secondTypeSelection = DOCUMENTS
        const val thirdTypeSelection = IMAGES
        const val defaultTypeSelection = VIDEOS

        /**
         * The selections LoadTransferListTask queries by kind, the pickers' load types (0 to 4, other): APKs, images
         * (the image picker's 1, as EditModeViewModel and TransferItem number them), videos, audio, documents, every file.
         */
        const val FIRST_QUERY = "_display_name like '%.apk'"
        const val SECOND_QUERY = IMAGES
        const val THIRD_QUERY = VIDEOS
        const val FOURTH_QUERY = AUDIOS
        const val FIFTH_QUERY = DOCUMENTS
        const val DEFAULT_QUERY = "1"
    }
}
