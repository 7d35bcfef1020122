/*
 * Maps each phone number kind to the provider's Phone TYPE integer, held in the public value field
 * and returned by getValue.
 */
package app.contacts.model;

import android.provider.ContactsContract;

/**
 * Enumeration for the {@link android.provider.ContactsContract.CommonDataKinds.Phone#TYPE} column.
 */
public enum PhoneType implements TypedValue2 {
    /**
     * Constants are not in provider order: MOBILE comes first with ordinal 0, but its value is 2,
     * so store value and never ordinal().
     */
    MOBILE(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE),
    WORK(ContactsContract.CommonDataKinds.Phone.TYPE_WORK),
    HOME(ContactsContract.CommonDataKinds.Phone.TYPE_HOME),
    MAIN(ContactsContract.CommonDataKinds.Phone.TYPE_MAIN),
    FAX_WORK(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK),
    FAX_HOME(ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME),
    PAGER(ContactsContract.CommonDataKinds.Phone.TYPE_PAGER),
    OTHER(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER),
    /**
     * CUSTOM carries the provider's custom type, 0, and sits in the middle of the list.
     */
    CUSTOM(ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM),
    CALLBACK(ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK),
    CAR(ContactsContract.CommonDataKinds.Phone.TYPE_CAR),
    COMPANY_MAIN(ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN),
    ISDN(ContactsContract.CommonDataKinds.Phone.TYPE_ISDN),
    OTHER_FAX(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX),
    RADIO(ContactsContract.CommonDataKinds.Phone.TYPE_RADIO),
    TELEX(ContactsContract.CommonDataKinds.Phone.TYPE_TELEX),
    TTY_TDD(ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD),
    WORK_MOBILE(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE),
    WORK_PAGER(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER),
    ASSISTANT(ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT),
    MMS(ContactsContract.CommonDataKinds.Phone.TYPE_MMS);

    /**
     * Single shared helper instance, built during class initialisation after all constants exist.
     */
    public static final PhoneTypeHelper helper = new PhoneTypeHelper();

    /**
     * Final and public, so callers may read it directly; getValue returns the same number.
     */
    public final int value;

    PhoneType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
