package app.contacts.model;

/**
 * A value with corresponding value for Contacts provider.
 */
public interface TypedValue2 {
    /**
     * Returns the provider integer, which need not equal ordinal().
     */
    int getValue();
}
