package app.contacts.model;

/**
 * Interface for the Nickname data item.
 */
public interface Nicknamed extends ContactDataItem {

    /**
     * Plain String, so callers should allow for a null nickname.
     */
    String getNickname();
}
