/*
 * Loads text on the IO dispatcher and, when the result is not null, copies it into the item's
 * value, hint and text field.
 */
package app.settings

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTextCoroutine(private val item: TextFieldItem, private val context: Context) {
    suspend fun load() {
        val localTextChecksum = withContext(Dispatchers.IO) {
            loadText(context)
        }
        if (localTextChecksum != null) {
            item.value = localTextChecksum
            item.hint = localTextChecksum
            // Back on the caller's dispatcher; this step is skipped while editText is still null
            // before createView.
            item.editText?.setText(localTextChecksum)
        }
    }
}
