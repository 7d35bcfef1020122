/*
 * Typed label carrying a postal address as separate string parts plus a formatted text form.
 */
package app.contacts.model;

public interface PostalAddress extends TypedLabel {
    String getPostcode();

    String getStreet();

    String getCountry();

    String getCity();

    String getRegion();

    String getPobox();

    String getNeighborhood();

    String getFormattedText();
}
