/*
 * Typed label that adds a value text string.
 */
package app.contacts.model;

public interface NamedLabel extends TypedLabel {
    String getValueText();
}
