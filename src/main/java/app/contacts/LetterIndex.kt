/*
 * Gives the one-letter heading a name is grouped and sorted under.
 */
package app.contacts

import net.sourceforge.pinyin4j.PinyinHelper

/**
 * The index letter a name is listed under: its first letter, or the pinyin initial of a leading
 * Chinese character, as "A".."Z"; "#" for anything else.
 */
fun String.toLetterIndex(): String {
    val first = firstOrNull() ?: return "#"
    // Characters that pinyin4j cannot romanize are tested as they are: "bob" gives "B", and "9x"
    // gives "#".
    val letter = PinyinHelper.toHanyuPinyinStringArray(first)?.firstOrNull()?.first() ?: first
    return if (letter.uppercaseChar() in 'A'..'Z') letter.uppercaseChar().toString() else "#"
}
