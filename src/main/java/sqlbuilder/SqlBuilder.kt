/*
 * Builds SQL selection text by plain string joining, with nothing escaped or bound as arguments.
 */
package sqlbuilder

/** "column = 'value'" for a value already escaped for SQL; empty when there is no value. */
fun columnCondition(value: String?, column: String) = if (value.isNullOrEmpty()) "" else "$column = '$value'"

/** Appends " AND condition" to a selection, or the bare condition to an empty one. */
fun appendCondition(builder: StringBuilder, condition: String) {
    if (condition.isEmpty()) return
    // Only a non-empty builder gets the separator, so the first condition stands bare.
    if (builder.isNotEmpty()) builder.append(" AND ")
    builder.append(condition)
}

/** Joins one more condition to a selection that already holds one. */
fun appendPart(builder: StringBuilder, part: String): StringBuilder = builder.append(" AND ").append(part)
