/*
 * Data item whose single member returns a URL string.
 */
package app.contacts.model;

public interface UrlHolder extends ContactDataItem {
    String getUrl();
}
