package app.contacts.model;

/**
 * Has no members. AddressType keeps one shared instance of it.
 */
public final class AddressTypeHelper {
}
