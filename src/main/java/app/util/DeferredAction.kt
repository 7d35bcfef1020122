package app.util

/** The switchboard's lambda bodies under the name the preview's click handler uses (kind 22 picks a call button). */
typealias DeferredAction = LambdaDispatcher
