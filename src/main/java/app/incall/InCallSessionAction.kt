/*
 * Deferred action bound to a fragment and a call session: when invoked, id 0 applies mute and any
 * other id applies the speaker setting.
 */
package app.incall

import callcore.CallUiState
import com.norletor.privarix.presentation.fragment.call.InCallFragment

class InCallSessionAction : () -> Unit {
    val session: CallUiState
    val id: Int
    val fragment: InCallFragment
    constructor(fragment: InCallFragment, session: CallUiState, id: Int){
        // The session is captured at construction, so invoke acts on that session even if a newer
        // one exists by then.
        this.session = session
        this.fragment = fragment
        this.id = id
    }
    override fun invoke() {
        when (id) {
            0 -> {
                fragment.applyMute(session)
            }
            else -> {
                fragment.applySpeaker(session)
            }
        }
    }
}
