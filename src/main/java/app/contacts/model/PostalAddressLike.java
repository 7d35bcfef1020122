/*
 * Typed label with formatted and street address strings.
 */
package app.contacts.model;

public interface PostalAddressLike extends TypedLabel {
    String getFormattedAddress();

    String getStreetAddress();
}
