/*
 * Collects settings rows in the order they are added; addTextField returns its new item so the
 * caller can keep working with it.
 */
package app.settings

class SettingsBuilder(val title: String) {
    private val dataStoreObserved = mutableMapOf<String, Any?>()
    val items = mutableListOf<SettingsItem>()

    fun addTextField(label: String, value: String, hint: String, onChange: ClipboardAction?): TextFieldItem {
        val item = TextFieldItem(label, value, hint, onChange)
        items.add(item)
        return item
    }

    fun addButton(label: String, action: () -> Unit) {
        items.add(ButtonItem(label, action))
    }
}
