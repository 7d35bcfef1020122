package app.theme

import app.items.CallBackgroundItem
import com.airbnb.epoxy.EpoxyController
import com.norletor.privarix.data.model.Theme

/**
 * The theme card of the My Theme hot carousel, written by hand in the builder form of an epoxy
 * generated model: it adds the call background card of [data], whose tap hands the theme to
 * [clickListener].
 */
class CallThemeModel_ {
    private var id: String? = null
    private var theme: Theme? = null
    private var listener: ((Theme) -> Unit)? = null

    fun id(id: String): CallThemeModel_ = apply { this.id = id }

    fun data(theme: Theme): CallThemeModel_ = apply { this.theme = theme }

    fun clickListener(listener: ((Theme) -> Unit)?): CallThemeModel_ = apply { this.listener = listener }

    fun addTo(controller: EpoxyController) {
        val item = CallBackgroundItem(theme!!, false) { listener?.invoke(it as Theme) }
        id?.let { item.id(it) }
        item.addTo(controller)
    }
}
