/*
 * Data item that reports whether the contact is starred.
 */
package app.contacts.model;

public interface Starrable extends ContactDataItem, ContactEntityBase {
    boolean isStarred();
}
