package app.ads.pool

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Lets images that the network adds to a native media view keep their aspect inside it. */
class MediaHierarchyListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is ImageView) {
            child.adjustViewBounds = true
            child.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
