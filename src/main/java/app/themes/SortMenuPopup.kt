/*
 * Builds a drop-down sort menu with three choices; clicking one sends its ThemeSortMode to the
 * callback and closes the menu. The class extends PopupWindow, but the menu that appears is the
 * inner popupWindow built at the end of init, which callers must show themselves.
 */
package app.themes

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import viewmodels.ThemeSortMode

import com.norletor.privarix.R
import app.binding.LayoutSortMenuPopupBinding

class SortMenuPopup(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    sortCallback: ThemeListCallback
) : PopupWindow() {

    /**
     * The callback is held as a function of Any?, so each click passes the enum value through
     * invoke.
     */
    val sortCallback: (Any?) -> Unit = sortCallback

    lateinit var popupWindow: PopupWindow

    init {
        // The popup closes with its owner.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) popupWindow.dismiss()
        })
        val binding = LayoutSortMenuPopupBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_sort_menu_popup, null, false))
        mapOf(
            binding.tvNewest to ThemeSortMode.NEWEST,
            binding.tvRandom to ThemeSortMode.RANDOM,
            binding.tvPopular to ThemeSortMode.POPULAR
        ).forEach { (view, type) ->
            view.setOnClickListener {
                sortCallback(type)
                // popupWindow is assigned at the end of init, before any click can arrive, so this
                // lateinit read is set.
                popupWindow.dismiss()
            }
        }
        // -2 is WRAP_CONTENT for both sides; focusable plus outside-touchable lets an outside tap
        // or back dismiss it.
        popupWindow = PopupWindow(binding.root, -2, -2).apply {
            isFocusable = true
            isOutsideTouchable = true
        }
    }
}
