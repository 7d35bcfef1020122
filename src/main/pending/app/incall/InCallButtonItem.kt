package app.incall

/** The in-call control buttons (mute, keypad, speaker) as LambdaDispatcher 8 builds them. */
typealias InCallButtonItem = InCallButtonViewItem
