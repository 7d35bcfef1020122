/*
 * Entity exposing its structured name typed as a ContactRecord.
 */
package app.contacts.model;

public interface HasStructuredName extends ContactEntityBase {
    ContactRecord getStructuredName();
}
