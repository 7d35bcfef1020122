package app.contacts.model;

import android.os.Parcelable;

import J7.Identifiable;

/**
 * Base contact entity with an ID.
 */
public interface ContactEntityBase extends Identifiable, Parcelable {
    boolean isDeleted();
    /**
     * Boxed Long, so the raw id can be null.
     */
    Long getRawId();
}
