package app.contacts.model;

/**
 * Interface for the raw contact record Nickname entity.
 */
public interface NicknameRecord extends Nicknamed, ContactDataItem, ContactRecord {
}
