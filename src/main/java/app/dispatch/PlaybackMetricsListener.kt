package app.dispatch

import androidx.media3.common.PlaybackException

/** Playback metrics of the current session: last error, frame counts and the failed load's data type. */
class PlaybackMetricsListener {
    var playerError: PlaybackException? = null
    var droppedFrames = 0
    var playedFrames = 0
    var ioErrorType = 0
}
