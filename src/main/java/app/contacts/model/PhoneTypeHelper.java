/*
 * Final class declaring no members; PhoneType holds one shared instance of it.
 */
package app.contacts.model;

public final class PhoneTypeHelper {
}
