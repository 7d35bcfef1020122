/*
 * Open unchecked exception with a message and optional cause.
 */
package contacts.core

open class ContactsException(message: String, throwable: Throwable? = null) :
    RuntimeException(message, throwable)
