/*
 * Maps each email kind to the Contacts provider's integer type, exposed both as the public value
 * field and through getValue.
 */
package app.contacts.model;

import android.provider.ContactsContract;

/**
 * Enumeration for the {@link ContactsContract.CommonDataKinds.Email#TYPE} column.
 */
public enum EmailType implements TypedValue2 {
    HOME(ContactsContract.CommonDataKinds.Email.TYPE_HOME),
    WORK(ContactsContract.CommonDataKinds.Email.TYPE_WORK),
    OTHER(ContactsContract.CommonDataKinds.Email.TYPE_OTHER),
    /**
     * CUSTOM stores the provider's custom type, 0, even though it is declared last.
     */
    CUSTOM(ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);

    public static final EmailTypeHelper helper = new EmailTypeHelper();

    public final int value;

    EmailType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
