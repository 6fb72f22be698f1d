/*
 * Turns the column or fragment held in text into SQL selection pieces, either returning a string
 * or appending to a passed StringBuilder. Kinds 2 to 4 return escaped LIKE conditions. Kinds 0, 1
 * and 5 to 10 go to appendClause and return Unit, where 6, 7, 8 and the fallback put a media-type
 * selection before a bucket_display_name condition. Any other kind joins text with a String
 * argument.
 */
package app.media.query

import kotlin.jvm.internal.Lambda
import repository.ExpendNodeType
import sqlbuilder.appendCondition
import sqlbuilder.columnCondition

// Builds SQL selection fragments; kind picks the variant.
class SelectionClause(val text: String?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0, 1, 5 -> appendClause(value as StringBuilder)
        // Contains match: with text name and value ab, the result is name like '%ab%'.
        2 -> "$text like '%${"$value".replace("'", "''")}%'"
        3 -> "$text like '%${"$value".replace("'", "''")}%'"
        // Prefix match with doubled quotes: value o'k gives name like 'o''k%'.
        4 -> "$text like '${"$value".replace("'", "''")}%'"
        6, 7, 8, 9, 10 -> appendClause(value as StringBuilder)
        else -> "$text${(value as String)}"
    }

    fun appendClause(builder: StringBuilder) {
        when (kind) {
            0 -> builder.append(columnCondition(text, "bucket_display_name"))
            1 -> builder.append(text)
            5 -> {
                // Null or empty text adds nothing to the builder.
                if (!text.isNullOrEmpty()) {
                    builder.append(text)
                }
            }
            6 -> {
                builder.append(ExpendNodeType.AUDIO_SELECTION)
                appendCondition(builder, columnCondition(text, "bucket_display_name"))
            }
            7 -> {
                builder.append(ExpendNodeType.DOCUMENT_SELECTION)
                appendCondition(builder, columnCondition(text, "bucket_display_name"))
            }
            8 -> {
                builder.append(ExpendNodeType.IMAGE_SELECTION)
                appendCondition(builder, columnCondition(text, "bucket_display_name"))
            }
            9 -> builder.append(text)
            else -> {
                // Kind 10 from invoke ends up here and uses the video selection.
                builder.append(ExpendNodeType.VIDEO_SELECTION)
                appendCondition(builder, columnCondition(text, "bucket_display_name"))
            }
        }
    }
}
