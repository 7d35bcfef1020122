/*
 * Maps each instant-messaging protocol to the provider's Im PROTOCOL integer, which getValue
 * returns.
 */
package app.contacts.model;

import android.provider.ContactsContract;

/**
 * Enumeration for the
 * {@link android.provider.ContactsContract.CommonDataKinds.Im#PROTOCOL} column.
 */
public enum ImType implements TypedValue2 {

    AIM(ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM),
    MSN(ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN),
    YAHOO(ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO),
    SKYPE(ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE),
    QQ(ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ),
    /**
     * HANGOUTS keeps the provider's PROTOCOL_GOOGLE_TALK number, so the names differ but the
     * stored value matches.
     */
    HANGOUTS(ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK),
    ICQ(ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ),
    JABBER(ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER),
    /**
     * Unlike the type enums, CUSTOM here is the provider's PROTOCOL_CUSTOM, which is -1, not 0.
     */
    CUSTOM(ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM);

    public static final ImTypeHelper helper = new ImTypeHelper();

    public final int value;

    ImType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
