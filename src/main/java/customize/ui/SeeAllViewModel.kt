package customize.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ringtone.AvatarRepository
import app.ringtone.ButtonLoader
import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The customize screen's sections and their see-all lists: avatars ([items]), call buttons and
 * backgrounds (the hot category's themes), with [dataState] holding all three.
 */
class SeeAllViewModel(
    val themeLoader: ThemeLoader,
    private val buttonLoader: ButtonLoader,
    private val avatarRepository: AvatarRepository,
) : ViewModel() {
    val items = MutableStateFlow<List<Avatar>>(emptyList())
    val buttons = MutableStateFlow<List<Button>>(emptyList())
    val themes = MutableStateFlow<List<Theme>>(emptyList())

    val dataState: StateFlow<DataState> = combine(themes, buttons, items) { themes, buttons, avatars ->
        DataState(themes, buttons, avatars)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DataState(emptyList(), emptyList(), emptyList()))

    init {
        load()
    }

    /** Loads the three lists from the backend. */
    fun load() {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            items.value = avatarRepository.fetchAll() as List<Avatar>
        }
        viewModelScope.launch { buttons.value = buttonLoader.fetchButtons() }
        viewModelScope.launch { themesLoader() }
    }

    /** Refreshes the backgrounds' premium flags (after an unlock). */
    fun refresh() {
        viewModelScope.launch { themesLoader() }
    }
}
