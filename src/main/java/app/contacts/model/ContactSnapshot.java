/*
 * Whole contact that is also parcelable, adding a primitive id and read-only flag.
 */
package app.contacts.model;

public interface ContactSnapshot extends ContactEntity, ParcelableRecord {
    long getId();
    boolean isReadOnly();
}
