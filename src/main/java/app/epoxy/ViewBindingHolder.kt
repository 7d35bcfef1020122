package app.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.w_2

class ViewBindingHolder(val bindMethod: (view: View) -> ViewBinding) : w_2() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding

}
