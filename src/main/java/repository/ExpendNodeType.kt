/*
 * Each constant carries a SQL selection over media-store columns: mime_type patterns for the four
 * plain kinds, an exact MIME list for documents and a name suffix for APKs.
 */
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
    /**
     * The top-ten entries reuse their plain kind's selection; the selection itself does not limit
     * the rows to ten.
     */
    BIGGEST_10_PICTURES(IMAGES),
    LARGEST_10_VIDEOS(VIDEOS),
    LARGEST_10_AUDIOS(AUDIOS),
    /**
     * Matched by file name, not MIME type; SQLite LIKE ignores ASCII case, so '.APK' names match
     * too.
     */
    LARGEST_10_APKS("_display_name like '%.apk'"),

    /** Every file; queryStats narrows it to a folder name. */
    LARGEST_FILES_BY_SUBDIR("");

    companion object {
        /**
         * The selections of the media-store kinds, as SelectionClause and LoadTransferListTask (the pickers' load types
         * 0 to 4, other: APKs, images, videos, audio, documents, every file) query them.
         */
        const val APK_SELECTION = "_display_name like '%.apk'"
        const val IMAGE_SELECTION = IMAGES
        const val VIDEO_SELECTION = VIDEOS
        const val AUDIO_SELECTION = AUDIOS
        const val DOCUMENT_SELECTION = DOCUMENTS
        /**
         * An always-true condition, so every row matches.
         */
        const val ALL_SELECTION = "1"
    }
}
