/*
 * Named data item that is also a record, with a ContactName snapshot.
 */
package app.contacts.model;

public interface ContactName extends NamedEntity, ContactDataItem, ContactRecord {
    ContactName snapshot();
}
