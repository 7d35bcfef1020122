package app.brasatra

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.repository.CallRepository
import app.ringtone.FileDownloader
import app.ringtone.RingtoneRepository
import app.ringtone.ThemeRepositoryImpl
import app.service.CallUiStore
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the preview's theme, loading, premium and playing state, plus one player that is created
 * lazily and reused.
 */
class CallThemeViewModel(
    val context: Context,
    val downloadUseCase: FileDownloader,
    val preferences: CallUiStore,
    val themeLoader: ThemeRepositoryImpl,
    val contactStore: CallRepository,
    val ringtoneRepository: RingtoneRepository,
) : ViewModel() {
    val callThemeState = MutableStateFlow(ThemeState())
    val loadingState = MutableStateFlow<VideoLoadState>(ClearLoadingAndDismiss)
    val premiumState = MutableStateFlow(false)

    /** Whether each of the pager's themes (by id) is premium, so a swipe carries its page's gate. */
    val premiumPages = mutableMapOf<Long, Boolean>()
    val playingState = MutableStateFlow(false)

    /** The preview state, as the fullscreen preview and the switchboards read it. */
    val uiState: MutableStateFlow<ThemeState>
        get() = callThemeState

    private var player: ExoPlayer? = null
    var ringtoneUri: Uri? = null

    /**
     * A null argument keeps the matching field of the current theme. If there is no current theme,
     * the field falls back to an empty string or 0.
     */
    fun updateTheme(
        theme: Theme? = null,
        button: Button? = null,
        avatar: Avatar? = null
    ) {
        println("updateTheme avatar: $avatar")
        val s = callThemeState
        if (theme != null) {
            val newTheme = CallTheme.fromTheme(theme).copy(
                acceptButtonUrl = button?.acceptUrl ?: s.value.theme?.acceptButtonUrl ?: "",
                rejectButtonUrl = button?.rejectUrl ?: s.value.theme?.rejectButtonUrl ?: "",
                buttonId = button?.id ?: s.value.theme?.buttonId ?: 0,
                avatarUrl = avatar?.url ?: s.value.theme?.avatarUrl ?: ""
            )
            // randomThemes starts as just the new theme. The launched job later replaces it with
            // related themes followed by this one.
            s.value = s.value.copy(theme = newTheme, randomThemes = listOf(newTheme))
            viewModelScope.launch {
                loadRelatedThemes(newTheme, this@CallThemeViewModel)
            }
        }
        // A new theme decides with its button; a new button alone or an avatar keeps the premium
        // state. The loop retries until the compare-and-set succeeds.
        premiumState.apply {
            while (!compareAndSet(value, (theme?.isPremium ?: value) || button?.isPremium == true));
        }

        // Runs even when no theme is passed. If state has no theme yet, it stays null.
        s.value = s.value.copy(
            theme = s.value.theme?.copy(
                themeUrl = theme?.url ?: s.value.theme?.themeUrl ?: "",
                thumbnailUrl = theme?.thumbnailUrl ?: s.value.theme?.thumbnailUrl,
                acceptButtonUrl = button?.acceptUrl ?: s.value.theme?.acceptButtonUrl ?: "",
                rejectButtonUrl = button?.rejectUrl ?: s.value.theme?.rejectButtonUrl ?: "",
                buttonId = button?.id ?: s.value.theme?.buttonId ?: 0,
                tag = theme?.tag ?: s.value.theme?.tag ?: "",
                avatarUrl = avatar?.url ?: s.value.theme?.avatarUrl ?: "",
                category = theme?.category ?: s.value.theme?.category
            )
        )
    }

    /**
     * viewModelScope is already cancelled here, so the ringtone player is stopped and released
     * directly.
     */
    override fun onCleared() {
        ringtoneUri = null
        player?.release()
        player = null
    }

    /** Applies the theme to the given contact ids, or to every call when the list is empty. */
    fun applyContacts(contactId: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) { ThemeDownloader(this@CallThemeViewModel, contactId).run(this) }
    }

    fun playRingtone(autoPlay: Boolean?) {
        viewModelScope.launch(Dispatchers.Main) { playRingtoneJob(autoPlay) }
    }

    /**
     * The settings below are applied only when the player is first built. Later calls return the
     * cached instance as it is.
     */
    fun getOrCreatePlayer(): ExoPlayer {
        return player ?: ExoPlayer.Builder(context).build().apply {
            setPlayWhenReady(true)
            setRepeatMode(1)
            setVolume(1f)
        }.also { player = it }
    }

    fun clearLoading() {
        loadingState.update { ClearLoadingAndDismiss }
    }

    companion object {
        /**
         * updateTheme in its defaults form: a set bit of mask leaves that argument at its default
         * (1 theme, 2 button, 4 avatar).
         */
        fun updateSelection(viewModel: CallThemeViewModel, theme: Theme?, button: Button?, avatar: Avatar?, mask: Int) =
            viewModel.updateTheme(
                theme.takeIf { mask and 1 == 0 },
                button.takeIf { mask and 2 == 0 },
                avatar.takeIf { mask and 4 == 0 },
            )
    }
}
