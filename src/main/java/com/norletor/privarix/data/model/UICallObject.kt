package com.norletor.privarix.data.model

/**
 * Defaults describe an idle call with no number or name.
 */
data class UICallObject(
    val status: CallStatus = CallStatus.IDLE,
    val phoneNumber: String = "",
    val name: String = ""
) {
    // Enum to manage different call states
    enum class CallStatus {
        IDLE, DIALING, RINGING, INCALL, CALL_ENDED
    }
}
