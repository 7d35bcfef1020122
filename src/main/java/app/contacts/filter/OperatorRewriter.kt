/*
 * Rewrites a binary link between two LinkItem operands. When the operator is expandable and both
 * sides have non-empty, differing column sets, exactly one side becomes an isIn filter over the
 * resolver, filled with values the expander produces. Otherwise both sides are kept. Either way
 * each side is wrapped in an AttachmentRecord, and the operator, record id and flag are carried
 * into the new LinkItem.
 */
package app.contacts.filter

import app.contacts.helper.ContactsHelper
import app.contacts.query.AttachmentRecord
import app.contacts.query.DefaultItem
import app.contacts.query.LinkItem
import app.contacts.query.NetworkConnected
import app.contacts.query.OperatorType
import app.functions.Rewriter
import app.navigation.NavLambda
import app.util.BitmapUtils
import kotlin.jvm.internal.Lambda

class OperatorRewriter(
    private val resolver: NetworkConnected,
    private val expander: NavLambda
) : Lambda<Any>(5), Rewriter {

    override fun rewrite(
        lhs: LinkItem,
        operatorArg: Any?,
        rhs: LinkItem,
        recordIdArg: Any?,
        flag: Boolean
    ): LinkItem {
        // The operator must be a DefaultItem and the record id a String or null, or the cast
        // throws.
        val operator = operatorArg as DefaultItem
        val recordId = recordIdArg as String?

        if (operator == OperatorType.expandable && lhs.columns().isNotEmpty() &&
            rhs.columns().isNotEmpty() && lhs.columns() != rhs.columns()) {

            val leftCount = lhs.columns().size
            val rightCount = rhs.columns().size
            val sourceFirst = ContactsHelper.references(resolver, lhs)
            val destinationFirst = ContactsHelper.references(resolver, rhs)
            // Only one operand is expanded: the left one if it references the resolver,
            // or if it is the smaller one and the right one does not reference it.
            val expandLeft = sourceFirst || (leftCount < rightCount && !destinationFirst)

            val sourceFilters = if (expandLeft) {
                // The expander result must be a Collection, or the cast throws.
                BitmapUtils.isIn(resolver, expander.invoke(lhs) as Collection<Any>)
            } else {
                lhs
            }
            val destinationFilters = if (expandLeft) {
                rhs
            } else {
                BitmapUtils.isIn(resolver, expander.invoke(rhs) as Collection<Any>)
            }

            val left = AttachmentRecord(sourceFilters)
            val right = AttachmentRecord(destinationFilters)
            return LinkItem(left, operator, right, recordId, flag)
        }

        // Reached for a non-expandable operator, an empty side, or equal column sets.
        val left = AttachmentRecord(lhs)
        val right = AttachmentRecord(rhs)
        return LinkItem(left, operator, right, recordId, flag)
    }
}
