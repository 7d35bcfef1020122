/*
 * Whole-contact view giving account, source id and extended properties, with repeated data as raw
 * Lists and single items such as name, photo or note as typed records.
 */
package app.contacts.model;

import android.accounts.Account;

import java.util.List;
import java.util.Map;

public interface ContactEntity extends ContactEntityBase {
    List getEmails();
    List getPhones();
    List getPostalAddresses();
    List getWebsites();
    List getRelations();
    String getSourceId();
    Map getExtendedProperties();
    Account getAccount();
    StructuredName getName();
    List getImAccounts();
    NamedEntity getNameRecord();
    List getCustomFields();
    ContactPhoto getPhotoRecord();
    Organized getOrganizationRecord();
    Noted getNoteRecord();
    Nicknamed getNicknameRecord();
    List getMimeRecords();
}
