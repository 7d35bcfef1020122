/*
 * Parcelable entity with a primitive id, dirty flag, group ids and photo.
 */
package app.contacts.model;

import java.util.List;

public interface RawContact extends ParcelableRecord, ContactEntityBase {
    List getGroupIds();
    long getId();
    boolean isDirty();
    ContactPhoto getPhoto();
}
