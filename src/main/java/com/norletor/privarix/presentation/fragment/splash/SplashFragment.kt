/*
 * Runs the launch screen: it animates a progress bar and the logo, loops a bundled video, and asks
 * the ad SDK to show an ad whose callback navigates onward. The first-launch flag picks the
 * destination only once, and navigation removes this screen from the back stack. The player lives
 * from view creation to onDestroyView and pauses with the fragment.
 */
package com.norletor.privarix.presentation.fragment.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavOptions
import app.epoxy.BaseFragment
import com.norletor.privarix.R
import databinding.FragmentSplashBinding
import functions.BindingInflater
import sdk.AdsSdk
import splash.SplashBindingInflater
import app.util.AppPreferences

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    override val bindingInflater: BindingInflater<FragmentSplashBinding>
        get() = SplashBindingInflater
    override val preferredWidth: Int?
        get() = 8
    override val preferredHeight: Int?
        get() = 8

    override val logTag: String get() = "scSplash"

    private var player: ExoPlayer? = null

    override fun onBindingViewCreated(vb: FragmentSplashBinding) {
        // The bar fills from its current value to its max over 30 seconds and slows toward the
        // end. It only paces the wait and does not decide when navigation happens.
        val progressAnimator = ObjectAnimator.ofInt(
            vb.progressBar,
            "progress",
            vb.progressBar.progress,
            vb.progressBar.max
        )
        progressAnimator.duration = 30000
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()

        val logoAnimator = AnimatorSet()
        logoAnimator.playTogether(
            ObjectAnimator.ofFloat(vb.logoImage, View.SCALE_X, 0f, 1f),
            ObjectAnimator.ofFloat(vb.logoImage, View.SCALE_Y, 0f, 1f),
            ObjectAnimator.ofFloat(vb.logoImage, View.TRANSLATION_Y, -100f, 0f)
        )
        logoAnimator.duration = 1000

        val textOverlayAnimator = ObjectAnimator.ofFloat(vb.overlay, View.ALPHA, 0f, 1f)
        textOverlayAnimator.duration = 300

        // Chaining on doOnEnd fades the overlay in over 300 ms only after the one-second logo
        // scale-up and slide down from 100 px above have finished.
        logoAnimator.doOnEnd { textOverlayAnimator.start() }
        logoAnimator.start()
        // The first launch clears the flag and takes the other destination
        val isFirstTime = AppPreferences.pref_isFirstTime
        val destinationId = if (isFirstTime) {
            AppPreferences.pref_isFirstTime = false
            R.id.referenceActivity
        } else {
            R.id.homeFragment
        }
        // If the ad SDK throws, navigation runs directly so the app does not stall here. Otherwise
        // it waits for the ad's completion callback.
        try {
            AdsSdk.getInstance().sdkManager.showAd(requireActivity()) {
                navigateToDestination(destinationId)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            navigateToDestination(destinationId)
        }

        // The player is released and cleared in onDestroyView, so each new view builds its own
        // player.
        player = ExoPlayer.Builder(requireContext()).build()
        binding?.playerView?.player = player
        val mediaItem = MediaItem.fromUri("android.resource://${requireContext().packageName}/${R.raw.video_splash}".toUri())
        player?.setMediaItem(mediaItem)
        player?.repeatMode = Player.REPEAT_MODE_ALL
        player?.playWhenReady = true
        player?.prepare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    /**
     * Passes KEY_LAUNCHED_FROM_SPLASH to the destination and pops up to and including
     * splashFragment, so back never returns here. A null navController skips navigation silently,
     * and any exception is only printed.
     */
    fun navigateToDestination(destinationId: Int) {
        try {
            val navController = navController
            if (navController != null) {
                val bundle = Bundle().apply { putBoolean("KEY_LAUNCHED_FROM_SPLASH", true) }
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                navController.navigate(destinationId, bundle, navOptions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
