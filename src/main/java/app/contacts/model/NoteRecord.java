/*
 * Note data item that is also a record, with a typed snapshot.
 */
package app.contacts.model;

public interface NoteRecord extends Noted, ContactDataItem, ContactRecord {
    NoteRecord snapshot();
}
