/*
 * Structured name that is also a record, with its own typed snapshot.
 */
package app.contacts.model;

public interface ContactNameEntity extends StructuredName, ContactDataItem, ContactRecord {
    ContactNameEntity snapshot();
}
