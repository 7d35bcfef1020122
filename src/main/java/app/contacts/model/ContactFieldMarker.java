/*
 * Combines the data item and parcelable record contracts, adding no members.
 */
package app.contacts.model;

public interface ContactFieldMarker extends ContactDataItem, ParcelableRecord {
}
