package app.contacts.model;

/**
 * A data entity of a contact record.
 */
public interface ContactDataItem extends ContactEntityBase {
}
