/*
 * Shows a fullscreen preview of a call theme with its media, accept and reject animations and
 * avatar. The theme passed as an argument is drawn once the binding exists. Later, whenever the
 * activity-scoped view model selects a different theme, that theme is drawn over it. A second
 * collector plays or pauses the preview as the model's playing flag changes. One ExoPlayer is
 * created on first request and cached in `player` until `onDestroyView` releases it. The player
 * and thumbnail views come from the binding, and they are handed out through the
 * PreviewMediaLoader extension overrides.
 */
package com.norletor.privarix.presentation.fragment.preview.fullscreen

import analytics.logEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import args.ArgumentDelegate
import app.epoxy.BaseFragment
import base.ScreenConfig
import app.brasatra.CallThemeViewModel
import app.brasatra.PreviewMediaLoader
import com.bumptech.glide.Glide
import com.norletor.privarix.data.model.CallTheme
import app.binding.PlayerCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.setAnimationWithBackup
import util.setVisibleOrGone

class CallFullscreenPreviewFragment : BaseFragment<PlayerCardBinding>(), PreviewMediaLoader,
    ScreenConfig {
    /**
     * Read from the "Call_Theme" argument. It is null when the argument is absent, and then the
     * initial draw in `onBindingViewCreated` is skipped.
     */
    private var callTheme: CallTheme? by ArgumentDelegate(
        "Call_Theme", null, CallTheme::class.java
    )

    /**
     * Scoped to the activity, so a theme selection made in another fragment of the same activity
     * reaches this screen.
     */
    val viewModel: CallThemeViewModel by activityViewModels()

    private var player: ExoPlayer? = null

    override val preferredHeight: Int? get() = 8

    override val logTag: String?
        get() = getScreenName()

    /**
     * The first call creates the player and stores it. Later calls return that same instance until
     * `onDestroyView` clears the field.
     */
    override fun Fragment.getPlayer(): ExoPlayer {
        return player ?: (PreviewMediaLoader.createPlayer(this@CallFullscreenPreviewFragment).also {
            player = it
        })
    }

    override fun getScreenName(): String {
        return "scZoom"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PlayerCardBinding get() =
        PlayerCardBinding::inflate

    override fun Fragment.getPlayerView(): PlayerView? = binding?.player

    override fun Fragment.getPreviewImage(): ImageView? = binding?.thumbnail

    override fun onBackPressed() {
        logEvent("scZoom_BACK", null) { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        // Only a player that was created is stopped and released.
        player?.stop()
        player?.release()
        // Clearing the field makes a recreated view get a new player from `getPlayer` instead of
        // the released one.
        player = null
        super.onDestroyView()
    }

    override fun onBindingViewCreated(vb: PlayerCardBinding) {
        callTheme?.apply {
            // A missing thumbnail URL is passed on as an empty string.
            showMedia(themeUrl, thumbnailUrl ?: "")
            vb.ivAccept.setAnimationWithBackup(acceptButtonUrl, "answer_default.json")
            vb.ivReject.setAnimationWithBackup(rejectButtonUrl, "cancel_default.json")
            vb.ivAccept.playAnimation()
            vb.ivReject.playAnimation()
            // The avatar container is hidden when `avatarUrl` is empty, but Glide is still asked
            // to load it below.
            vb.avatarContainer.setVisibleOrGone(avatarUrl.isNotEmpty())

            Glide.with(vb.root).load(avatarUrl).into(vb.image)
        }

        // Setting a click listener makes these views clickable, so taps on them are consumed here
        // and do not pass to views underneath.
        vb.card.setOnClickListener {}
        vb.caption.setOnClickListener {}

        viewLifecycleOwner.lifecycleScope.launch {
            // `distinctUntilChanged` redraws only when the selected theme changes. A null
            // selection leaves the current drawing in place.
            viewModel.uiState
                .map { it.selectedTheme }
                .distinctUntilChanged()
                .collect { theme ->
                    theme?.let { theme ->
                        showMedia(theme.themeUrl, theme.thumbnailUrl ?: "")
                        vb.ivAccept.setAnimationWithBackup(
                            theme.acceptButtonUrl,
                            "answer_default.json"
                        )
                        vb.ivReject.setAnimationWithBackup(
                            theme.rejectButtonUrl,
                            "cancel_default.json"
                        )
                        vb.ivAccept.playAnimation()
                        vb.ivReject.playAnimation()
                        vb.avatarContainer.setVisibleOrGone(theme.avatarUrl.isNotEmpty())

                        Glide.with(vb.root).load(theme.avatarUrl).into(vb.image)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .map { it.isPreviewPlaying }
                .distinctUntilChanged()
                .collect { isPlaying ->
                    withContext(Dispatchers.Main) {
                        if (isPlaying) {
                            getPlayer().play()
                        } else {
                            getPlayer().pause()
                        }
                    }
                }
        }
    }

    companion object
}
