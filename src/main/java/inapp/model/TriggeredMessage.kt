package inapp.model

/** An in-app message with the event that triggered it. */
class TriggeredMessage(val message: Any?, val triggeringEvent: Any?)
