package app.videoview

/** The view the preview's video plays in: media3's PlayerView. */
typealias VideoPlayerView = androidx.media3.ui.PlayerView
