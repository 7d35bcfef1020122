package app.toggle

/**
 * Keeps the pager's pages in step with its scroll: each page-change event calls [setEnabled]
 * (false: the data set did not change), which runs [onUpdate].
 */
class ToggleController(private val onUpdate: (dataSetChanged: Boolean) -> Unit) {
    fun setEnabled(dataSetChanged: Boolean) = onUpdate(dataSetChanged)
}
