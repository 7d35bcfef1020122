package app.contacts.model;

/**
 * Has no members. EventType keeps one shared instance of it.
 */
public final class EventTypeHelper {
}
