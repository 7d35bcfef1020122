package app.brasatra

import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.MutableStateFlow

/** The preview's result listener, under the name the ringtone branch uses. */
typealias PreviewResultHandler = PreviewResultListener

/** The apply sheet (everyone / chosen contacts), under the name the apply action uses. */
typealias ApplyThemeDialog = CallTypeBottomSheet

/** The live-theme flag, called as a function by the player listener. */
fun CallTheme.isLiveTheme(): Boolean = isLiveTheme

/** The preview title, written as a property; the fragment declares it as setTitle. */
var BrasaTraFragment.title: String
    get() = binding?.tvTitle?.text?.toString().orEmpty()
    set(value) = setTitle(value)

/** The theme state with another player state (its video state under the other name). */
fun ThemeState.copy(playerState: VideoState): ThemeState = copy(videoState = playerState)

/** The preview's sound switch: the ringtone plays while it is on. */
val CallThemeViewModel.ringtoneEnabled: MutableStateFlow<Boolean>
    get() = playingState

/** Applies the theme to the given contacts, or to everyone when the list is empty. */
fun CallThemeViewModel.applyTheme(contactIds: List<Long>) = applyContacts(contactIds)

fun BrasaTraFragment.pressBack() = dispatchBackPress()

/** The flash switch (the flash is the camera's torch). */
fun BrasaTraFragment.openCamera() = PreviewActionHandler(this, 6)(null)

fun BrasaTraFragment.openFullPreview() = PreviewActionHandler(this, 3)(null)

/** The preview's theme state under the name the preview screen uses. */
val CallThemeViewModel.themeState: MutableStateFlow<ThemeState>
    get() = callThemeState

/** Loads the themes related to [theme] into the theme state. */
suspend fun CallThemeViewModel.fetchRelatedThemes(theme: CallTheme) = loadRelatedThemes(theme, this)

/** The theme list the pager shows, under its other name. */
val ThemeState.fonts: List<CallTheme>
    get() = randomThemes

fun ThemeState.copy(fonts: List<CallTheme>): ThemeState = copy(randomThemes = fonts)
