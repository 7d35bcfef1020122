/*
 * Saves the theme's avatar file into the view model's contact store for the given download ids,
 * running the store call on the IO dispatcher.
 */
package app.brasatra

import com.norletor.privarix.data.model.CallTheme
import kotlinx.coroutines.Dispatchers

class AvatarSaver(
    private val viewModel: CallThemeViewModel,
    private val downloads: List<Long>,
    private val theme: CallTheme,
) {
    suspend fun run() {
        val contactStore = viewModel.contactStore
        val avatarFile = theme.avatarSaveFile
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            contactStore.saveAvatar(avatarFile, downloads)
        }
    }
}
