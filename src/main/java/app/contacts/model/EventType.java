/*
 * Maps each contact event kind to the provider's Event type integer, readable through value or
 * getValue.
 */
package app.contacts.model;

import android.provider.ContactsContract;

/**
 * Enumeration for the {@link ContactsContract.CommonDataKinds.Event#TYPE} column.
 */
public enum EventType implements TypedValue2 {
    /**
     * Declaration order differs from provider order, so ordinal() must not stand in for value.
     */
    BIRTHDAY(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY),
    ANNIVERSARY(ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY),
    OTHER(ContactsContract.CommonDataKinds.Event.TYPE_OTHER),
    CUSTOM(ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM);

    public static final EventTypeHelper helper = new EventTypeHelper();

    public final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
