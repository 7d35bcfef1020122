package cropping

import android.net.Uri

/** Hears the image source picker's outcome: a picked image, or none. */
interface CropPickerCallback {
    fun onSuccess(uri: Uri)

    fun onCancelled()
}
