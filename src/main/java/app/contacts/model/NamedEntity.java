/*
 * Data item whose single member returns a name string.
 */
package app.contacts.model;

public interface NamedEntity extends ContactDataItem {
    String getName();
}
