// The merged helper of androidx core's extensions, left in the tree under the obfuscated name
// Zb.d_2: only the call that the call notifications make.
package Zb

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object d_2 {
    /** The drawable drawn into a bitmap of its own size. */
    fun U(drawable: Drawable): Bitmap = drawable.toBitmap()
}
