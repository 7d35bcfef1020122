/*
 * Pairs a small integer code with a Contacts provider data-row mime type string, with one shared
 * instance per standard kind. Callers hold a MimeType and call getMimeType to get the
 * CONTENT_ITEM_TYPE for a data row. The code alone decides the string, so the constants and any
 * caller-built instance with the same code yield the same result.
 */
package app.contacts.model;

import android.provider.ContactsContract;

/**
 * A standard type for common contact entities.
 */
public final class MimeType extends MimeTypeBase {

    public static final MimeType POSTAL_ADDRESS = new MimeType(0);
    public static final MimeType EMAIL = new MimeType(1);
    public static final MimeType EVENT = new MimeType(2);
    public static final MimeType GROUP_MEMBERSHIP = new MimeType(3);
    public static final MimeType IM = new MimeType(4);
    public static final MimeType NAME = new MimeType(5);
    public static final MimeType NICKNAME = new MimeType(6);
    public static final MimeType NOTE = new MimeType(7);
    public static final MimeType ORGANIZATION = new MimeType(8);
    public static final MimeType PHONE = new MimeType(9);
    public static final MimeType PHOTO = new MimeType(10);
    public static final MimeType RELATION = new MimeType(11);
    public static final MimeType SIP_ADDRESS = new MimeType(12);
    public static final MimeType EMPTY = new MimeType(13);
    public static final MimeType WEBSITE = new MimeType(14);

    /**
     * Selector for getMimeType; codes 0 to 13 have their own case and every other value falls to
     * the website type.
     */
    public final int typeCode;

    /**
     * Constructor.
     */
    public MimeType(int typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Returns the mime type value of the Contacts provider.
     */
    @Override
    public final String getMimeType() {
        String mimeType;
        // Case order does not affect the result. Example: PHONE has code 9, giving
        // Phone.CONTENT_ITEM_TYPE; code 14 (WEBSITE) and an unlisted code such as 42 both reach
        // default and give Website.CONTENT_ITEM_TYPE.
        switch (typeCode) {
            case 7:
                mimeType = ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE;
                break;
            case 0:
                mimeType = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE;
                break;
            case 1:
                mimeType = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
                break;
            case 2:
                mimeType = ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE;
                break;
            case 3:
                mimeType = ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE;
                break;
            case 4:
                mimeType = ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE;
                break;
            case 5:
                mimeType = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
                break;
            case 6:
                mimeType = ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE;
                break;
            case 8:
                mimeType = ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE;
                break;
            case 9:
                mimeType = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
                break;
            case 10:
                mimeType = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE;
                break;
            case 11:
                mimeType = ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE;
                break;
            case 12:
                mimeType = ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE;
                break;
            case 13:
                // EMPTY returns an empty string rather than any provider constant.
                mimeType = "";
                break;
            default:
                mimeType = ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE;
        }

        return mimeType;
    }

}
