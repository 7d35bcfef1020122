package app.videoplayer

import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer

/** The preview's video player: media3's ExoPlayer, its builder and renderers factory. */
typealias VideoPlayer = ExoPlayer
typealias VideoPlayerBuilder = ExoPlayer.Builder
typealias VideoRenderersFactory = DefaultRenderersFactory
