package callcore

/** Where the call's audio goes: the earpiece (or a wired headset when one is plugged in) or the speaker. */
enum class CallAudioRoute { WIRED_EARPIECE, SPEAKER }
