/*
 * Shows a theme's preview video or image in a fragment that shares CallThemeViewModel with its
 * activity. The theme comes from the "theme" argument when present, otherwise from the theme field
 * set by the caller. loadThemePreview from PreviewMediaLoader then fills the binding's player view
 * and preview image, while the player getter always returns null.
 */
package app.brasatra

import android.opengl.GLSurfaceView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding.ThemeVideoBinding
import app.epoxy.BaseFragment
import com.norletor.privarix.data.model.CallTheme
import kotlinx.coroutines.launch

class ThemeVideoFragment : BaseFragment<ThemeVideoBinding>(), PreviewMediaLoader {

    override val logTag: String?
        get() = null

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ThemeVideoBinding>
        get() = ThemeVideoBinding::inflate

    val viewModel: CallThemeViewModel by activityViewModels()

    @JvmField var theme: CallTheme? = null

    override fun onBindingViewCreated(vb: ThemeVideoBinding) {
        if (binding == null) return
        val config = arguments?.getSerializable("theme") as? CallTheme
        if (config != null) theme = config
        // With no theme from either source, nothing is loaded.
        val t = theme ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The load restarts each time the lifecycle returns to CREATED, and stops when the
            // lifecycle falls below that state or the view's scope ends.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadThemePreview(t)
            }
        }
    }

    override fun Fragment.getPlayerView(): PlayerView? = binding?.playerView

    override fun Fragment.getPreviewImage(): ImageView? = binding?.previewImage

    override fun Fragment.getPlayer(): ExoPlayer? = null

    /**
     * GLSurfaceView needs onPause and onResume forwarded from its host so its render thread stops
     * and restarts. Other surface types are skipped by the safe cast.
     */
    public override fun onPause() {
        super.onPause()
        (binding?.playerView?.getVideoSurfaceView() as? GLSurfaceView)?.onPause()
    }

    public override fun onResume() {
        super.onResume()
        (binding?.playerView?.getVideoSurfaceView() as? GLSurfaceView)?.onResume()
    }
}
