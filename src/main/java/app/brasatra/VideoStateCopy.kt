package app.brasatra

/** Kotlin's named-argument copy of the Java value type; isRewarded is kept, as in VideoState.copy. */
fun VideoState.copy(
    themeId: Long = this.themeId,
    isPlaying: Boolean = this.isPlaying,
    isLive: Boolean = this.isLive,
): VideoState = VideoState.copy(this, themeId, isPlaying, isLive, 0)
