/*
 * Returns false on every call, for example as a never-cancelled check.
 */
package app.accounts

object FalseSupplier : () -> Boolean {

    private val result = false

    override fun invoke() = result
}
