/*
 * Typed label that also carries a name string.
 */
package app.contacts.model;

public interface Labeled extends TypedLabel {
    String getName();
}
