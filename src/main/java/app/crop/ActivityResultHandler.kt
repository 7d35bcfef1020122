/*
 * Feeds an activity result into the cropper: for type 0 the result is a nullable Uri, and for any
 * other type it is a Boolean that, when true, selects the activity's e Uri. A non-null Uri is
 * stored in activity.a and loaded with setImageUriAsync on activity.c when c is set. A null Uri or
 * a false result calls activity.j() instead.
 */
package app.crop

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageActivity

class ActivityResultHandler(
    @JvmField val activity: CropImageActivity,
    @JvmField val type: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                val uri = result as Uri?
                if (uri == null) {
                    activity.j()
                } else {
                    activity.a = uri
                    activity.c?.setImageUriAsync(uri)
                }
            }
            else -> {
                if (result as Boolean) {
                    val currentUri = activity.e
                    if (currentUri == null) {
                        activity.j()
                    } else {
                        activity.a = currentUri
                        activity.c?.setImageUriAsync(currentUri)
                    }
                } else {
                    activity.j()
                }
            }
        }
    }
}
