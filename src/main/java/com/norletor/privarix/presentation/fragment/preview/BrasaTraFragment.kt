/*
 * Previews a call theme with a looping video, its ringtone and buttons for background, avatar,
 * call buttons, contact, favorite and apply. The "Theme" and "KEY_IS_PREMIUM" arguments seed the
 * activity-scoped view model once, and are then cleared. From then on, view-lifecycle coroutines
 * collect themeState, playingState and premiumState to redraw loading, the play button, the video
 * volume and the favorite button. The player is built when the view is bound and released in
 * onDestroyView, while onPause and onResume stop and restart the video and the ringtone together.
 * Results from the editing screens arrive through fragment result keys.
 */
package com.norletor.privarix.presentation.fragment.preview

import app.arguments.ArgumentDelegate
import app.binding.BrasaTraBinding
import app.brasatra.BrasaTraBindingInflater
import app.brasatra.CallThemeNavigator
import app.brasatra.CallThemeViewModel
import app.brasatra.LaunchJobsCoroutine
import app.brasatra.fetchRelatedThemes
import app.brasatra.themeState
import app.brasatra.copy
import app.brasatra.PlaybackStateListener
import app.brasatra.PreviewActionHandler
import app.brasatra.PreviewCallbackAction
import app.brasatra.PreviewClickListener
import app.brasatra.PreviewResultListener
import app.brasatra.PreviewVideoCache
import app.brasatra.ThemePagerAdapter
import app.brasatra.ThemeState
import app.brasatra.ToolbarToggleListener
import app.brasatra.HiltViewBindingFragment
import navigation.BackPressHandler
import app.epoxy.BaseFragment
import app.events.runWithEvent
import app.gesture.SwipeTouchListener
import app.inflater.BindingInflater
import app.report.ErrorReporter
import app.util.AppPreferences
import app.videoplayer.VideoPlayer
import app.videoplayer.VideoPlayerBuilder
import app.videoplayer.VideoRenderersFactory
import app.videoview.VideoPlayerView
import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator
import privarix.pager.PagerCallbackDispatcher
import com.norletor.privarix.data.model.CallTheme
import customize.ui.SeeAllViewModel
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class BrasaTraFragment :
    HiltViewBindingFragment<BrasaTraBinding>(),
    BackPressHandler {

    override val logTag: String?
        get() = "scPreview"

    override val bindingInflater: BindingInflater<BrasaTraBinding> get() = BrasaTraBindingInflater

    override val preferredWidth: Int? get() = 8

    override val preferredHeight: Int? get() = 8

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * there and outlives this fragment's view.
     */
    val viewModel: CallThemeViewModel by activityViewModels()

    val previewViewModel: SeeAllViewModel by activityViewModels()

    /**
     * Argument-backed; null when the fragment was opened without a theme or after the arguments
     * were cleared below.
     */
    private var callTheme: CallTheme? by ArgumentDelegate("Theme", null, CallTheme::class.java)
    private var isPremium: Boolean? by ArgumentDelegate("KEY_IS_PREMIUM", false, Boolean::class.javaObjectType)

    var previewFragmentHelper: ThemePagerAdapter? = null

    var player: VideoPlayer? = null
    @JvmField var playerView: VideoPlayerView? = null
    var currentPage: Int = 0

    fun refreshFlash() {
        binding?.btnFavorite?.isSelected = AppPreferences.instance.isFlashOn
    }

    /**
     * Playing means a ringtone URI is set, not that sound is heard. The video is muted unless
     * playingState is false and no ringtone is set. For example, a set URI with playingState false
     * gives isPlaying true and volume 0.
     */
    fun updatePlayState(): Boolean {
        val isPlaying: Boolean = viewModel.ringtoneUri != null
        binding?.btnPlay?.isSelected = isPlaying
        // Update video volume
        player?.setVolume(
            if (!viewModel.playingState.value && !isPlaying) { 1f } else { 0f }
        )
        return isPlaying
    }

    /**
     * In this class it is only called with false, from the themeState collector, so the first
     * theme emission reveals the content.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.apply {
                clContent.visibility = View.GONE
                llTool.visibility = View.GONE
                llApply.visibility = View.GONE
            }
        } else {
            binding?.apply {
                clContent.visibility = View.VISIBLE
                llTool.visibility = View.VISIBLE
                llApply.visibility = View.VISIBLE
            }
        }
    }

    /** Apply stops the video and the ringtone first. */
    fun stopPreview() {
        player?.pause()
        // Passing true goes with pausing the video, as in onPause, and false goes with resuming
        // it, as in onResume.
        viewModel.playRingtone(true)
    }

    /** A premium theme is applied after a rewarded ad; then the call-type sheet opens. */
    fun prepareAndSet() = PreviewCallbackAction(this, if (viewModel.premiumState.value) 0 else 1)()

    /**
     * Also makes the apply button visible, whatever setLoading last did.
     */
    fun setTitle(title: String) {
        binding?.apply {
            tvTitle.text = title
            llApply.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so results from the editing screens
        // are still delivered after the view is recreated.
        setFragmentResultListener("Background", PreviewResultListener(this, 0))
        setFragmentResultListener("Avatar", PreviewResultListener(this, 1))
        setFragmentResultListener("Button", PreviewResultListener(this, 3))
        setFragmentResultListener("KEY_CONTACT", PreviewResultListener(this, 4))
    }

    override fun onBindingViewCreated(binding: BrasaTraBinding) {
        val context = requireContext()

        // Create the video player
        if (player == null) {
            // Built only when absent. onDestroyView releases the player and nulls it, so each new
            // view gets a fresh one. Decoder fallback lets playback try another decoder if the
            // first fails to start.
            player = VideoPlayerBuilder(context)
                .setRenderersFactory(VideoRenderersFactory(context).setEnableDecoderFallback(true))
                .setLoadControl(DefaultLoadControl.Builder().setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)).build())
                .build()
                .apply {
                    // Playback starts as soon as media is ready. onPause and onResume flip this
                    // flag.
                    setPlayWhenReady(true)
                    // Repeat the current item
                    setRepeatMode(1)
                    setVolume(1f)
                    addListener(PlaybackStateListener(this@BrasaTraFragment))
                }
        }

        // Init calltheme state
        callTheme?.let { theme ->
            val premium = isPremium == true
            // A null premium argument counts as false. The list starts with just this theme until
            // the related themes arrive.
            viewModel.callThemeState.value = ThemeState(theme, listOf(theme))
            viewModel.premiumState.update { premium }
            // Launched in the view model's scope, so the fetch keeps running if this view is
            // destroyed first.
            viewModel.viewModelScope.launch {
                viewModel.fetchRelatedThemes(theme)
            }
            // Clear parcels arguments
            arguments?.clear()
        }

        // Snapshot of theme state
        viewLifecycleOwner.lifecycleScope.launch {
            // Any emission, including the current value, shows the content again.
            viewModel.themeState.collectLatest {
                setLoading(false)
            }
        }
        this.binding?.apply {
            // Snapshot of playing state
            viewLifecycleOwner.lifecycleScope.launch {
                // Each change resyncs the play button and the video volume through
                // updatePlayState.
                viewModel.playingState.collectLatest {
                    updatePlayState()
                }
            }
            // Snapshot of premium state
            viewLifecycleOwner.lifecycleScope.launch {
                // refreshFlash reads the flash flag from preferences, so a premium change only
                // triggers a reread of that flag.
                viewModel.premiumState.collectLatest {
                    refreshFlash()
                }
            }
            refreshFlash()

            // Button actions
            btnBackground.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 1))

            btnAvatar.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 2))

            btnFavorite.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 6))

            btnButton.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 7))

            btnPlay.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 5))

            btnRingtone.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 0))

            btnContact.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 3))

            // Toolbar actions
            btnClose.setOnClickListener(ToolbarToggleListener(this, 0))

            btnMore.setOnClickListener(ToolbarToggleListener(this, 1))

            btnSave.setOnClickListener(ToolbarToggleListener(this, 2))

            // Sizes the carousel so two items and a sliver of a third fit on screen.
            rvThemes.setNumViewsToShowOnScreen(2.05f)

            llApply.setOnClickListener(PreviewClickListener(this@BrasaTraFragment, 4))
        }

        // A failing ad load is logged and reported, so the rest of the setup below still runs.
        try {
            binding.adView.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.report(e)
        }

        // The pager, call buttons, button list, play icon and loading dialogs follow the view model
        // while the view is resumed.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = LaunchJobsCoroutine(null, binding, this) as suspend CoroutineScope.() -> Unit)

        val cvSwipeUp = binding.cvSwipeUp
        // The swipe-up hint and its touch handling exist only while the preference is on.
        // Otherwise the view is removed from layout.
        if (AppPreferences.instance.showSwipeUp) {
            cvSwipeUp.visibility = View.VISIBLE
            cvSwipeUp.setOnTouchListener(SwipeTouchListener(binding, 1))
        } else {
            cvSwipeUp.visibility = View.GONE
        }
    }

    /**
     * Fragment result listeners are removed here before the fragment goes away.
     */
    override fun onDestroy() {
        clearFragmentResultListener("Button")
        clearFragmentResultListener("Avatar")
        clearFragmentResultListener("Background")
        super.onDestroy()
    }

    /**
     * The player is released and nulled so that onBindingViewCreated builds a new one for the next
     * view, and the pager callback is removed from the pager that is going away.
     */
    override fun onDestroyView() {
        callTheme = null
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // The theme state loses its font list before the back event runs, so a later preview
        // starts without those fonts.
        viewModel.themeState.value = viewModel.themeState.value.copy(fonts = emptyList())
        runWithEvent("scPreview_BACK", null, PreviewActionHandler(this, 0))
    }

    /**
     * Kept as one instance for the fragment's life, so onDestroyView can unregister exactly what
     * was registered.
     */
    val pageChangeCallback = PagerCallbackDispatcher(this, 5)

    /**
     * Leaving the screen silences both the ringtone and the video. onResume restarts both.
     */
    override fun onPause() {
        super.onPause()
        viewModel.playRingtone(true)
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.playRingtone(false)
        player?.setPlayWhenReady(true)
    }

    /** Shows whether the theme on show is a live (video) or a static one. */
    fun setPreviewLabel(label: String) = setTitle(label)

    /** Clears the player's media before the next theme's is set. */
    fun resetPreview() {
        // Leaves the player empty. The caller then sets the next theme's media.
        player?.clearMediaItems()
    }

    /** Where the preview video is read from: the disk cache over the network. */
    val cacheDataSource: DataSource.Factory
        get() = PreviewVideoCache.dataSourceFactory(requireContext())

    /**
     * The companion inherits CallThemeNavigator, so its members are reached through the fragment's
     * class name.
     */
    companion object : CallThemeNavigator()
}
