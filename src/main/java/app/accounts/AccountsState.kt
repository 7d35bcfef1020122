package app.accounts

import android.accounts.Account

/**
 * What an accounts query found.
 */
interface AccountsResult

/**
 * The accounts found, and whether their names and types are redacted.
 */
class AccountsState(val accounts: Set<Account>, val redacted: Boolean) : AccountsResult
