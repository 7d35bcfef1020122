/*
 * Maps each postal address kind to the Contacts provider's integer type constant, which getValue
 * returns.
 */
package app.contacts.model;

import android.provider.ContactsContract;

/**
 * Enumeration for the {@link android.provider.ContactsContract.CommonDataKinds.StructuredPostal#TYPE} column.
 */
public enum AddressType implements TypedValue2 {
    HOME(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME),
    WORK(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK),
    OTHER(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER),
    CUSTOM(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM);

    public static final AddressTypeHelper helper = new AddressTypeHelper();

    /**
     * Holds the provider constant, not the ordinal: CUSTOM has ordinal 3 but value 0, so persist
     * and compare this number.
     */
    public final int value;

    AddressType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
