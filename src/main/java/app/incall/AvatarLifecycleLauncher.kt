/*
 * While the fragment is resumed, follows the view model's errorMessage flow as an avatar file,
 * shows the avatar container only when that file exists and loads any non-null file into the
 * avatar image with Glide.
 */
package app.incall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentInCallBinding
import app.util.setVisibleOrGone
import com.bumptech.glide.Glide
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InCallFragment.launchAvatarCollection(binding: FragmentInCallBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.errorMessage.collectLatest { avatarFile ->
            binding.avatarContainer.setVisibleOrGone(avatarFile?.exists() == true)
            if (avatarFile != null) {
                Glide.with(this@launchAvatarCollection)
                    .asDrawable()
                    .load(avatarFile)
                    .centerInside()
                    .into(binding.ivAvatar)
            }
        }
    }
}
