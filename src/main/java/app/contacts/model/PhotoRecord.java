/*
 * Photo item that is also a record, with a PhotoRecord snapshot.
 */
package app.contacts.model;

public interface PhotoRecord extends ContactPhoto, ContactRecord {
    PhotoRecord snapshot();
}
