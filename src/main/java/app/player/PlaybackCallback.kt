package app.player

import androidx.media3.common.Player

/** The player callback the preview listens with: media3's Player.Listener. */
typealias PlaybackCallback = Player.Listener
