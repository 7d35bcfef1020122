/*
 * Abstract root whose one method yields a provider mime type string.
 */
package app.contacts.model;

public abstract class MimeTypeBase {
    public abstract String getMimeType();
}
