/*
 * Fetches the device's accounts and keeps only those that the contacts provider can sync,
 * optionally limited to the given account types. fetch runs onPreExecute, filters the
 * AccountManager list by type and then by sync adapter, checks isCancelled between steps, applies
 * CallManager redaction, and ends with onPostExecute. redact returns a copy whose account types
 * are redacted and whose flag is set.
 */
package app.accounts

import android.Manifest
import android.accounts.AccountManager
import android.content.ContentResolver
import android.provider.ContactsContract

import J7.o_2
import contacts.Query
import contacts.QueryResult

import contacts.core.onPostExecute
import contacts.core.onPreExecute

import permissions.hasPermission

import redaction.CallManager

internal class AccountsQuery(

    override val contacts: o_2,
    private val accountManager: AccountManager,
    private val accountTypes: Set<String>,
    private val redacted: Boolean,
) : Query {

    fun fetch(isCancelled: () -> Boolean): AccountsResult {
        onPreExecute(this)

        val allAccounts = accountManager.accounts
        val rawAccounts = allAccounts.toMutableSet()

        val accountsState = when {
            // Without the GET_ACCOUNTS permission, if already cancelled, or if no accounts exist,
            // the result is an empty set.
            !isCancelled() && contacts.context.hasPermission(Manifest.permission.GET_ACCOUNTS) && rawAccounts.isNotEmpty() -> {

                // An empty accountTypes set means no type filter; with {"x"}, only accounts of
                // type "x" remain.
                if (!isCancelled() && accountTypes.isNotEmpty()) {
                    rawAccounts.removeAll { it.type !in accountTypes }
                }

                if (!isCancelled()) {

                    // Only accounts whose type has a sync adapter for the contacts provider are kept.
                    val syncableAccountTypes = try {
                        val syncAdapters = ContentResolver.getSyncAdapterTypes()
                        syncAdapters.filter { it.authority == ContactsContract.AUTHORITY }
                            .map { it.accountType }
                    } catch (e: Exception) {
                        // If the sync adapter lookup throws, the list is empty, so the next step
                        // removes every account.
                        emptyList()
                    }

                    rawAccounts.removeAll { it.type !in syncableAccountTypes }
                }

                // A cancel at any point gives an empty set, never a partly filtered one.
                if (isCancelled()) {
                    rawAccounts.clear()
                }

                AccountsState(accounts = rawAccounts, redacted = false)
            }
            else -> {
                AccountsState(
                    accounts = emptySet(),
                    redacted = false,
                )
            }
        }.run {
            CallManager.applyRedaction(state = this, redact = redacted)
        }

        onPostExecute(this, contacts, accountsState)
        return accountsState
    }

    /**
     * Builds a new query with the same contacts and AccountManager, leaving this instance
     * unchanged.
     */
    override fun redact(): QueryResult {
        val redactedAccountTypes = accountTypes.map { accountType ->
            CallManager.redactString(accountType)
        }.toSet()
        return AccountsQuery(
            contacts = contacts,
            accountManager = accountManager,
            accountTypes = redactedAccountTypes,
            redacted = true,
        )
    }

    override fun toString(): String {
        // The permission is checked each time toString is called, so the output can change between
        // calls.
        val hasPermission = contacts.context.hasPermission(Manifest.permission.GET_ACCOUNTS)
        return """
            AccountsQuery {
                accountTypes: $accountTypes
                hasPermission: $hasPermission
                isRedacted: $redacted
            }
        """.trimIndent()
    }
}
