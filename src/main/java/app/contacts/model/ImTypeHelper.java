package app.contacts.model;

/**
 * Has no members. ImType keeps one shared instance of it.
 */
public final class ImTypeHelper {
}
