package app.contacts.model;

/**
 * Has no members. EmailType keeps one shared instance of it.
 */
public final class EmailTypeHelper {
}
