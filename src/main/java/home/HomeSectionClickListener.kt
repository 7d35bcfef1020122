/*
 * Routes a HomeSectionModel button tap to onItemClick: kind 0 sends OpenSearch, and any other kind
 * sends OpenCategories.
 */
package home

import android.view.View

class HomeSectionClickListener(val kind: Int, val owner: HomeSectionModel) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.onItemClick(OpenSearch)
            }
            else -> {
                owner.onItemClick(OpenCategories)
            }
        }
    }

}
