package app.incall

/** A button of the in-call screen's button row (mute, keypad, speaker). */
typealias InCallButtonItem = InCallButtonViewItem
