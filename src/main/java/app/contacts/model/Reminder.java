package app.contacts.model;

/**
 * The date a relation entry links to; no member of it is read.
 */
public final class Reminder {
}
