/*
 * Data item exposing a boxed group id, so null is a possible value.
 */
package app.contacts.model;

public interface GroupMembership extends ContactDataItem {
    Long getGroupId();
}
