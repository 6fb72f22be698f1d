/*
 * Supplies two identical lambdas that each build section labels: "#" followed by the letters A to
 * Z.
 */
package app.change

object AlphabetIndexFactory {
    /**
     * Each call returns a new 27-entry list.
     */
    val SECTION_LABELS: () -> ArrayList<String> = {
        val labels = ArrayList<String>()
        labels.add("#")
        for (c in 'A'..'Z') {
            labels.add(c.toString())
        }
        labels
    }
    val SECTION_LABELS_ALT: () -> ArrayList<String> = {
        val labels = ArrayList<String>()
        labels.add("#")
        for (c in 'A'..'Z') {
            labels.add(c.toString())
        }
        labels
    }
}
