package payloads

/** The one payload shared by callbacks that need none of their own. */
class SharedPayload private constructor() {
    companion object {
        @JvmField
        val instance = SharedPayload()
    }
}
