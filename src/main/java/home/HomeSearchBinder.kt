/*
 * Holds a function that binds an inflated home search section view to its binding.
 */
package home

import com.norletor.privarix.databinding.ItemHomeSearchBinding
import android.view.View

object HomeSearchBinder {

    val bindHomeSearch: (View) -> ItemHomeSearchBinding = { v -> ItemHomeSearchBinding.bind(v) }

}
