/*
 * Drives the in-call screen: bindViews starts four collectors tied to the view's lifecycle and
 * routes the answer and hang-up buttons to the view model as intents. Mute and speaker toggles act
 * directly on the session's service and are open so subclasses can change them. One ExoPlayer is
 * created on demand and reused for media previews. navigateToFinish replaces this screen with the
 * finish screen, and a back press sends the task to the background instead of leaving the call.
 */
package com.norletor.privarix.presentation.fragment.call

import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavOptions
import app.binding.FragmentInCallBinding
import app.call.CallManager
import callcore.CallAudioRoute
import callcore.CallUiState
import app.brasatra.PreviewMediaLoader
import app.epoxy.BackPressable
import app.functional.BindingInflater
import app.incall.ViewBindingHiltFragment
import app.incall.InCallBindingInflater
import app.incall.InCallViewModel
import app.incall.launchAvatarCollection
import app.incall.launchCallDurationCollection
import app.incall.launchCallStateCollection
import app.incall.launchCallThemeCollection
import com.norletor.privarix.R
import com.norletor.privarix.data.model.UICallObject
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment
import kotlinx.coroutines.launch

open class InCallFragment : ViewBindingHiltFragment<FragmentInCallBinding>(), PreviewMediaLoader,
    BackPressable {
    open val viewModel: InCallViewModel by viewModels()

    /**
     * Null until getPlayer first runs; after that every call returns this same instance.
     */
    private var player: ExoPlayer? = null

    final override val bindingInflater: BindingInflater<FragmentInCallBinding> =
        InCallBindingInflater

    final override fun Fragment.getPlayer(): ExoPlayer =
        player
            ?: createPlayer()
                .also { player = it }

    /**
     * Both return null once the binding is gone, so callers must handle a missing view.
     */
    final override fun Fragment.getPlayerView(): PlayerView? = binding?.videoPlayerView

    final override fun Fragment.getPreviewImage(): ImageView? = binding?.previewImageView

    override fun bindViews(binding: FragmentInCallBinding) {
        // The call's name, number, buttons, timer, theme and avatar follow the view model.
        viewLifecycleOwner.lifecycleScope.launch { launchCallStateCollection(binding) }
        // Each collection gets its own launch in the view lifecycle scope, so they run side by
        // side instead of waiting on one another, and all are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { launchCallDurationCollection(binding) }
        viewLifecycleOwner.lifecycleScope.launch { launchCallThemeCollection(binding) }
        viewLifecycleOwner.lifecycleScope.launch { launchAvatarCollection(binding) }
        binding.callOverlayIndicator.setItemSpacingDp(24)
        binding.answerButton.setOnClickListener(::onAnswerClicked)
        binding.hangupButton.setOnClickListener(::onHangupClicked)
    }

    /** The speaker is on when Telecom reports the speaker route. */
    open fun isSpeakerOn(session: CallUiState): Boolean = session.route.route == CallAudioRoute.SPEAKER

    /** Mute button: switches the microphone to the other state. */
    open fun applyMute(session: CallUiState) {
        // Does nothing without a service; otherwise sets the opposite of the current isMuted
        // value.
        session.service?.setMuted(!session.isMuted)
    }

    /**
     * The speaker gets the full volume from CallManager.audioState() and the earpiece half of it
     * by integer division, so 7 becomes 3. Flag 0 requests no extra behaviour such as showing the
     * volume UI. The branch follows isSpeakerOn, so overriding that method changes which route is
     * chosen.
     */
    open fun applySpeaker(session: CallUiState) {
        session.service?.let { callService ->
            // Speaker button: switches between the speaker and the earpiece (or wired headset).
            if (!isSpeakerOn(session)) {
                callService.changeAudioRoute(CallAudioRoute.SPEAKER)
                callService.audioManager.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    CallManager.audioState().volume,
                    0
                )
            } else {
                callService.changeAudioRoute(CallAudioRoute.WIRED_EARPIECE)
                callService.audioManager.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    CallManager.audioState().volume / 2,
                    0
                )
            }
        }
    }

    @Suppress("unused")
    private fun onAnswerClicked(view: View) {
        viewModel(InCallViewModel.Intent.AnswerClicked)
    }

    @Suppress("unused")
    private fun onHangupClicked(view: View) {
        viewModel(InCallViewModel.Intent.HangupClicked)
    }

    open fun navigateToFinish(state: UICallObject) {
        navController?.apply {
            val args = Bundle()
            args.putString(CallFinishFragment.PHONE_NUMBER_KEY, state.phoneNumber)
            // Popping up to in_call inclusively removes the call screen from the back stack, so
            // back from the finish screen does not return to it. Single top keeps a second finish
            // screen from being stacked on one already on top.
            navigate(
                R.id.finish_call,
                args,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.in_call, true)
                    .build()
            )
        }
    }

    override fun onBackPressed() {
        // With false, moveTaskToBack only acts when the activity is the root of its task.
        mainActivity?.moveTaskToBack(false)
    }

    final override fun onResume() {
        super.onResume()
        mainActivity?.onCallScreenResumed()
    }

    override fun getScreenName(): String? = null

    final override fun getToolbarVisibility(): Int? = 8

    final override fun getBottomNavVisibility(): Int? = 8

}
