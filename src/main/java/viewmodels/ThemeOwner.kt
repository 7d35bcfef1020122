package viewmodels

import androidx.lifecycle.ViewModel
import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow

/** A view model that owns a category's theme list: its loader, the fetched themes and the shown list. */
abstract class ThemeOwner : ViewModel() {
    abstract val ringtoneLoader: ThemeLoader
    abstract val themes: MutableStateFlow<List<Theme>>
    /** The fetched themes of the category, in the backend's order. */
    abstract var cachedThemes: List<Theme>
}
