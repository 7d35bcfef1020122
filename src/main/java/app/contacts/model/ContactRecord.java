/*
 * Marker extending the base entity contract with no added members.
 */
package app.contacts.model;

public interface ContactRecord extends ContactEntityBase {
}
