package app.handlers

/** The side bar's listener under the method names the change pickers give it. */
interface ChangeSelectionCallback : sidebar.ChangeSelectionCallback {
    fun onLetterSelected(y: Float, letter: String)

    fun onSideBarVisibilityChanged(visible: Boolean)

    override fun onSelectionChanged(y: Float, letter: String) = onLetterSelected(y, letter)

    override fun onTouchChanged(touching: Boolean) = onSideBarVisibilityChanged(touching)
}
