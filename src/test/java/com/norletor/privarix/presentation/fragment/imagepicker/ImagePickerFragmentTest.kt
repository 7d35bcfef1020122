/*
 * Drives the image-picker flow end to end under Robolectric. A one-row content provider,
 * registered under the MediaStore authority, serves a freshly written PNG. The test opens the
 * avatar gallery, taps its only item and presses crop. It then checks the cropped path that
 * arrives under the picker's result key and the preview destination's argument. The Gallery
 * provider's companion path is shared state: it is set before the provider is registered, because
 * every query reads it. The crop library's texture-size field and the media permissions are both
 * set before the activity launches.
 */
package com.norletor.privarix.presentation.fragment.imagepicker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.grant
import com.norletor.privarix.navHostManager
import com.norletor.privarix.settle
import com.norletor.privarix.launchHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The gallery, a pick, its crop, and the preview with the cropped image as background. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerFragmentTest {

    /** The device's MediaStore for the test: one image, at [path]. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers with the same single row, id 7 and data column path, whatever its
         * URI, projection or selection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(7L, path)) }
        /**
         * Writes are not supported: insert yields no URI, and update and delete report zero rows
         * changed.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null

        companion object {
            /**
             * Read by every query and empty until the test assigns the PNG's path, so it must be
             * set before the gallery queries.
             */
            var path = ""
        }
    }

    @Test
    fun aPickedImageIsCroppedAndOpensThePreviewAsItsBackground() {
        TestBackend.use()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "photo.png")
        // Writes a real 40 by 30 PNG so that cropping has a decodable bitmap and the output can be
        // compared by path and size.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Gallery.path = photo.path
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // The crop view asks GL for the largest texture; Robolectric has no GL, so a device's common value.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize")
            .apply { isAccessible = true }.setInt(null, 2048)
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        val activity = launchHome()
        var picked: String? = null
        // The listener is set before navigating, so a result posted during the crop is caught; the
        // bundle's string under the same key is the cropped file's path.
        activity.navHostManager.setFragmentResultListener("KEY_IMAGE_PICKER", activity) { _, b -> picked = b.getString("KEY_IMAGE_PICKER") }
        activity.navController.navigate(R.id.avatarGalleryFragment)
        settle()
        activity.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        settle()
        assertEquals(R.id.cropImageFragment, activity.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.cropButton)!!.performClick()
        // The crop gets more settling rounds than the plain navigations.
        settle(25)

        val cropped = picked!!
        // The result must be a new, non-empty file, not the picked photo's own path.
        assertNotEquals(photo.path, cropped)
        assertTrue(File(cropped).length() > 0)
        assertEquals(R.id.preview_fragment, activity.navController.currentDestination?.id)
        // The preview carries the cropped path as the themeUrl of its CallTheme argument.
        val theme = activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("Theme") as CallTheme
        assertEquals(cropped, theme.themeUrl)
    }
}
