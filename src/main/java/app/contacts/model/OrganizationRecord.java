package app.contacts.model;

/**
 * Interface for the raw contact record Organization entity.
 */
public interface OrganizationRecord extends Organized, ContactDataItem, ContactRecord {
    /**
     * Narrows the return type so callers get an OrganizationRecord without casting.
     */
    OrganizationRecord snapshot();
}
