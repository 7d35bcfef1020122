package app.epoxy

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PaddedBindingModel : EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract val bindMethod: (view: View) -> Any?
    private val padding = Rect()

    @CallSuper
    override fun bind(holder: ViewBindingHolder) {
        // The subclass binds first, so any padding set below overrides padding it applied to the
        // root.
        bind(holder.binding)

        // An all-zero Rect leaves the root's existing padding untouched; zero cannot be forced
        // this way.
        if (padding.top != 0 || padding.bottom != 0 || padding.left != 0 || padding.right != 0) {
            // The Rect is unpacked into View's left, top, right, bottom order.
            holder.binding.root.setPadding(
                padding.left,
                padding.top,
                padding.right,
                padding.bottom
            )
        }
    }

    /**
     * Setter for internal padding [Rect]
     */
    fun setPadding(padding: Rect) {
        // Values are copied, so later changes to the caller's Rect have no effect here.
        this.padding.set(padding)
    }

    abstract fun bind(binding: ViewBinding)

    /**
     * Can be overridden to perform any needed clean up when the model view is recycled.
     */
    override fun unbind(holder: ViewBindingHolder) {
        unbind(holder.binding)
    }

    open fun unbind(binding: ViewBinding) {}

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder =
        ViewBindingHolder { bindMethod(it) as ViewBinding }

    /**
     * Setter for internal padding values, applied to the root view on bind.
     */
    fun setPadding(top: Int = 0, bottom: Int = 0, left: Int = 0, right: Int = 0) {
        padding.set(
            left,
            top,
            right,
            bottom
        )
    }
}
