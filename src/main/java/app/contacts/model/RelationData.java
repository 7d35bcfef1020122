/*
 * Typed label exposing its relation record typed as a Reminder.
 */
package app.contacts.model;

public interface RelationData extends TypedLabel {
    Reminder getRelationRecord();
}
