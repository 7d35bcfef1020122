package callcore

/** The audio route that Telecom last reported for the call. */
data class AudioRouteState(val route: CallAudioRoute = CallAudioRoute.WIRED_EARPIECE)
