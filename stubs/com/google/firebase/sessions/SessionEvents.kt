// Stand-in for Firebase sessions' event and its encoder (Firebase is not served here): the event
// encodes as JSON through Gson.
package com.google.firebase.sessions

import com.google.gson.Gson

class SessionEvent(val eventType: String, val sessionId: String)

object SessionEvents {
    @JvmField
    val SESSION_EVENT_ENCODER: Encoder = Encoder()

    class Encoder {
        fun encode(event: SessionEvent): String = Gson().toJson(event)
    }
}
