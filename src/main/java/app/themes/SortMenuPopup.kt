package app.themes

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.lifecycle.LifecycleOwner

import com.norletor.privarix.R
import app.binding.LayoutSortMenuPopupBinding

class SortMenuPopup(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    sortCallback: ThemeListCallback
) : PopupWindow() {

    val sortCallback: Z9.b_2 = sortCallback

    lateinit var popupWindow: PopupWindow

    init {
        lifecycleOwner.lifecycle?.addObserver(Q1.b_2(this, 7))
        val binding = LayoutSortMenuPopupBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_sort_menu_popup, null, false))
        // Each entry passes its own sort value to the same kind of listener. A new sort option
        // needs an entry here.
        mapOf(
            binding.tvNewest to NetworkConnected.NEWEST,
            binding.tvRandom to NetworkConnected.RANDOM,
            binding.tvPopular to NetworkConnected.POPULAR
        ).forEach { (view, type) ->
            view.setOnClickListener(V2.c_2(6, this, type))
        }
        // -2 is WRAP_CONTENT for both sizes. Being focusable and outside-touchable lets a tap
        // outside close it. Callers show popupWindow, not this object.
        popupWindow = PopupWindow(binding.root, -2, -2).apply {
            isFocusable = true
            isOutsideTouchable = true
        }
    }
}
