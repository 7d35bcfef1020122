/*
 * Bundles nine single-argument functions into one class, picked by the mode given to the
 * constructor, with one shared instance per mode in the companion. invoke casts its argument to
 * the type that mode expects and then derives a result. Depending on the mode it resolves an
 * account through ContextUtils, builds a BitmapUtils predicate over account name and type columns,
 * reads a label or first item from an AttachmentRecord, passes the argument through, or swaps a
 * FieldHolder whose field matches a FlashBlinkTask entry. An argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.contacts.filter

import android.accounts.Account
import app.collections.CollectionUtils
import app.contacts.model.AttachmentRecord
import app.contacts.query.FieldDefinition
import app.contacts.query.FieldHolder
import app.contacts.query.FieldKind
import app.contacts.query.FieldRole
import app.contacts.query.FlashBlinkTask
import app.contacts.query.HomeViewModel
import app.contacts.query.Logger
import app.contacts.query.LookupRecord
import app.contacts.query.ValueHolder
import app.functions.UnaryFunction
import app.startup.ContextUtils
import app.util.BitmapUtils
import kotlin.jvm.internal.Lambda

/**
 * mode picks the branch in invoke, and arity is handed to Lambda; any mode outside 0 to 7, not
 * just 8, reaches the final branch.
 */
class AccountFunctions(arity: Int, val mode: Int) : Lambda<Any>(arity), UnaryFunction {

    companion object {
        private const val ACCOUNT_LOOKUP_MODE = 0
        private const val ACCOUNT_SCOPE_FILTER_MODE = 1
        private const val FIELD_LABEL_MODE = 2
        private const val FIRST_ITEM_MODE = 3
        private const val HOLDER_IDENTITY_MODE = 4
        private const val HOLDER_WITH_DEFAULT_MODE = 5
        private const val MAPPED_VALUE_MODE = 6
        private const val RESOLVED_FIELD_ROLE_MODE = 7
        private const val FIELD_VALUE_OF_MODE = 8

        /**
         * Instances hold nothing but the fixed mode, so one shared object per mode is enough.
         */
        val ACCOUNT_LOOKUP: AccountFunctions = AccountFunctions(1, ACCOUNT_LOOKUP_MODE)
        val ACCOUNT_SCOPE_FILTER: AccountFunctions = AccountFunctions(1, ACCOUNT_SCOPE_FILTER_MODE)
        val FIELD_LABEL: AccountFunctions = AccountFunctions(1, FIELD_LABEL_MODE)
        val FIRST_ITEM: AccountFunctions = AccountFunctions(1, FIRST_ITEM_MODE)
        val HOLDER_IDENTITY: AccountFunctions = AccountFunctions(1, HOLDER_IDENTITY_MODE)
        val HOLDER_WITH_DEFAULT: AccountFunctions = AccountFunctions(1, HOLDER_WITH_DEFAULT_MODE)
        val MAPPED_VALUE: AccountFunctions = AccountFunctions(1, MAPPED_VALUE_MODE)
        val RESOLVED_FIELD_ROLE: AccountFunctions = AccountFunctions(1, RESOLVED_FIELD_ROLE_MODE)
        val FIELD_VALUE_OF: AccountFunctions = AccountFunctions(1, FIELD_VALUE_OF_MODE)
    }

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            ACCOUNT_LOOKUP_MODE -> {
                // Non-null cast: a null argument throws here.
                val account = p1 as Account
                ContextUtils.fromAccount(account)
            }
            ACCOUNT_SCOPE_FILTER_MODE -> {
                // Nullable cast, because null means no account and selects the broader filter
                // below.
                val account = p1 as Account?
                val nameKey = HomeViewModel.accountName
                val typeKey = HomeViewModel.accountType
                if (account != null) {
                    // Both columns must match, so an account with the right name but another type
                    // is excluded.
                    val namePredicate = BitmapUtils.equalTo(nameKey, account.name)
                    val typePredicate = BitmapUtils.equalTo(typeKey, account.type)
                    BitmapUtils.and(namePredicate, typePredicate)
                } else {
                    // With no account, a row passes if it is in any of three groups: name and type
                    // both null, name and type both matching the phone value, or name matching
                    // "default" with type matching the default contacts type.
                    val allNames = BitmapUtils.isNull(nameKey)
                    val allTypes = BitmapUtils.isNull(typeKey)
                    val allAccounts = BitmapUtils.and(allNames, allTypes)
                    val phoneNames = BitmapUtils.matches(nameKey, "vnd.sec.contact.phone")
                    val phoneTypes = BitmapUtils.matches(typeKey, "vnd.sec.contact.phone")
                    val localAccounts = BitmapUtils.and(phoneNames, phoneTypes)
                    val defaultNames = BitmapUtils.matches(nameKey, "default")
                    val defaultTypes = BitmapUtils.matches(typeKey, "com.android.contacts.default")
                    val profileAccounts = BitmapUtils.and(defaultNames, defaultTypes)
                    BitmapUtils.or(BitmapUtils.or(allAccounts, localAccounts), profileAccounts)
                }
            }
            FIELD_LABEL_MODE -> {
                val valueHolder = p1 as AttachmentRecord
                valueHolder.label
            }
            FIRST_ITEM_MODE -> {
                val valueHolder = p1 as AttachmentRecord
                CollectionUtils.firstItem(valueHolder.items)
            }
            // Returns the same object, so this only checks the type.
            HOLDER_IDENTITY_MODE -> p1 as FieldHolder

            // Same pass-through as above, but for LookupRecord.
            HOLDER_WITH_DEFAULT_MODE -> p1 as LookupRecord

            MAPPED_VALUE_MODE -> {
                val fieldHolder = p1 as FieldHolder
                // Only a holder whose field equals the FlashBlinkTask definition is replaced by a
                // fresh FieldKind.standard holder; any other holder comes back as the same
                // instance.
                if (fieldHolder.field == FlashBlinkTask.definitionSet.definition as FieldDefinition) FieldHolder(FieldKind.standard) else fieldHolder
            }
            RESOLVED_FIELD_ROLE_MODE -> {
                val valueHolder = p1 as ValueHolder
                valueHolder.value
            }
            else -> {
                val fieldHolder = p1 as FieldHolder
                // Branches are checked in order, so a field equal to the logger gets the primary
                // role before the definition check; an unmatched holder is returned unchanged.
                when (fieldHolder.field) {
                    FlashBlinkTask.loggerSet.logger as Logger -> FieldHolder(FieldRole.primary)
                    FlashBlinkTask.definitionSet.definition as FieldDefinition -> FieldHolder(FieldRole.secondary)
                    else -> fieldHolder
                }
            }
        }
    }
}
