/*
 * Builds theme entries from the device's image store. The loadImages method queries MediaStore for
 * each image's id and file path, newest first, and turns every row that has a path into a Theme.
 * The scope flow holds the list that the fragment collects.
 */
package n7

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.norletor.privarix.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow

class ImagePickerViewModel(private val context: Context) : ViewModel() {

    /**
     * Starts as an empty list, so collectors get an empty list until a value is assigned.
     */
    val scope = MutableStateFlow<List<Theme>>(emptyList())

    fun loadImages(): ArrayList<Theme> {
        val galleryImages = arrayListOf<Theme>()
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        // DATE_ADDED DESC puts the most recently added images first.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )
        // A null cursor skips the loop, so the method returns an empty list.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // Rows with a null DATA column are skipped by the check below.
                val data = if (!it.isNull(dataColumn)) it.getString(dataColumn) else null
                // This content URI path is computed only to check that it is non-null; it is not
                // stored.
                val uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toString()
                ).path
                if (uri != null && data != null) {
                    // The MediaStore id is offset by 1000000, so image 42 becomes theme id
                    // 1000042. The file path fills two of the constructor arguments.
                    galleryImages.add(Theme(id + 1000000, data, "", data, false))
                }
            }
        }
        return galleryImages
    }
}
