/*
 * Typed label adding a handle, a data string and an ImType protocol.
 */
package app.contacts.model;

public interface ImAccount extends TypedLabel {
    String getHandle();

    String getData();

    ImType getImType();
}
