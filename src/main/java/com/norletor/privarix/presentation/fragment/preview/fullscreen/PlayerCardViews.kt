package com.norletor.privarix.presentation.fragment.preview.fullscreen

import android.view.View
import androidx.fragment.app.Fragment
import app.binding.PlayerCardBinding
import app.brasatra.PreviewMediaLoader
import com.airbnb.lottie.LottieAnimationView

/** The fullscreen preview's answer button (the card's first animation). */
val PlayerCardBinding.ivAccept: LottieAnimationView
    get() = animation

/** The fullscreen preview's decline button (the card's second animation). */
val PlayerCardBinding.ivReject: LottieAnimationView
    get() = overlay

/** The caller card around the avatar, hidden when the theme has no avatar. */
val PlayerCardBinding.avatarContainer: View
    get() = card

/** Shows the theme's media in this fragment's own player and preview image. */
fun <T> T.showMedia(url: String, thumbnailUrl: String?) where T : Fragment, T : PreviewMediaLoader {
    showMedia(this, url, thumbnailUrl)
}
