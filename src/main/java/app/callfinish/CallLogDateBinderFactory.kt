/*
 * Wraps ViewCallLogDateBinding.bind as a reusable function object of type (View) ->
 * ViewCallLogDateBinding.
 */
package app.callfinish

import android.view.View
import com.norletor.privarix.databinding.ViewCallLogDateBinding

object CallLogDateBinderFactory : (View) -> ViewCallLogDateBinding {
    override fun invoke(v: View): ViewCallLogDateBinding = ViewCallLogDateBinding.bind(v)
}
