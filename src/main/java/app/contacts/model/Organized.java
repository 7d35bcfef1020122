/*
 * Organization data item exposing seven string fields, such as title, department and phonetic
 * company name.
 */
package app.contacts.model;

/**
 * Interface for the Organization data item.
 */
public interface Organized extends ContactDataItem {
    String getDepartment();
    String getSymbol();
    String getPhoneticName();
    String getOfficeLocation();
    String getTitle();
    String getJobDescription();
    String getPhoneticCompany();
}
