/*
 * One listener class serves two buttons: index 0 forwards to the fragment's back handling, and any
 * other index opens the sort popup below the clicked view.
 */
package app.themes

import android.view.View

import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class ThemeListClickListener(val fragment: ThemeListFragment, val index: Int) : android.view.View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.dispatchBackPress()
            else -> {
                SortMenuPopup(fragment.requireContext(), fragment.viewLifecycleOwner, ThemeListCallback(fragment, 0)).popupWindow.showAsDropDown(view!!)
            }
        }
    }
}
