/*
 * Data item pairing a TypedValue2 type with a label string.
 */
package app.contacts.model;

public interface TypedLabel extends ContactDataItem {
    TypedValue2 getType();
    String getLabel();
}
