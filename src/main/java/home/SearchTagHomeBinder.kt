/*
 * Holds a function that binds an inflated view to SearchTagHomeBinding, imported under an alias.
 */
package home

import app.binding.SearchTagHomeBinding as ItemSearchTagHomeBinding
import android.view.View

object SearchTagHomeBinder {

    val bindSearchTagHome: (View) -> ItemSearchTagHomeBinding = { v -> ItemSearchTagHomeBinding.bind(v) }

}
