/*
 * Inflates one star row and returns it as a DualImageBinding, in the three-argument inflater shape
 * that takes a parent and an attach flag.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DualImageBinding

public object StarItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> DualImageBinding {
    public override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DualImageBinding {
        val view: View = inflater.inflate(2131558546, parent, false)
        if (attachToParent) {
            // Inflation never attaches by itself, so the view is added by hand here; parent must
            // be non-null then, or !! throws.
            parent!!.addView(view)
        }
        return DualImageBinding.bind(view)
    }
}
