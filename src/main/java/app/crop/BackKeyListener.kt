/*
 * Cancels the crop result and finishes the activity when a dialog receives a released Back key; it
 * returns true for every key, so all keys, including key-down events, count as consumed.
 */
package app.crop

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

class BackKeyListener(
    @JvmField val activity: CropImageActivity
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            activity.setResultCancel()
            activity.finish()
        }
        return true
    }
}
