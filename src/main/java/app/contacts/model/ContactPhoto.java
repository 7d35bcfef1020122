package app.contacts.model;

import android.net.Uri;

/**
 * Interface for the Photo data item.
 */
public interface ContactPhoto extends ContactEntityBase {

    /**
     * Boxed Booleans allow an unknown state besides true and false.
     */
    Boolean isPrimary();
    Boolean isSuperPrimary();
    Uri getPhotoUri();
}
