/*
 * Epoxy holder that builds its ViewBinding from the item view using the supplied factory.
 */
package app.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

class ViewBindingHolder(val bindMethod: (view: View) -> ViewBinding) : EpoxyHolder() {

    /**
     * Set only by bindView; reading it earlier throws.
     */
    lateinit var binding: ViewBinding

    override fun bindView(itemView: View) {
        binding = bindMethod(itemView)
    }

}
