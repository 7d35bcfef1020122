/*
 * Marker extending the base entity contract and adding no members.
 */
package app.contacts.model;

public interface ParcelableRecord extends ContactEntityBase {
}
