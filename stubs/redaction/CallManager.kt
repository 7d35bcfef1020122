// Stand-in for the contacts library's redactor (left in the tree under redaction.CallManager),
// which is not served: redacted copies of account results and strings.
package redaction

import android.accounts.Account
import app.accounts.AccountsResult
import app.accounts.AccountsState

object CallManager {

    fun redactString(value: String): String = U6.l.n0(value)

    /** The state with its account names and types redacted when [redact], else the state itself. */
    fun applyRedaction(state: AccountsState, redact: Boolean): AccountsResult =
        if (redact) {
            AccountsState(state.accounts.map { Account(redactString(it.name), redactString(it.type)) }.toSet(), true)
        } else {
            state
        }
}
