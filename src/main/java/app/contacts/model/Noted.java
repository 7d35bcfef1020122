/*
 * Data item whose single member returns the note text.
 */
package app.contacts.model;

public interface Noted extends ContactDataItem {
    String getNote();
}
