package app.contacts.model;

/**
 * Interface for the raw contact record Name entity.
 */
public interface StructuredName extends ContactDataItem {

    String getPrefix();

    String getMiddleName();

    String getSuffix();

    String getPhoneticGivenName();

    String getPhoneticMiddleName();

    /**
     * The display name is a separate field and is not derived here from the parts.
     */
    String getDisplayName();
    String getFamilyName();
    String getGivenName();
    String getPhoneticFamilyName();

}
