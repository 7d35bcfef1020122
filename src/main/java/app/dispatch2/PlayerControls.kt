package app.dispatch2

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

/**
 * The smallest shape of a player control view's settings menu that ClickDispatcher 0–3 and
 * DotClickListener 0 reach: the player, its settings popup and the adapters shown in it.
 */
abstract class PlayerControls {
    abstract val player: Player?
    abstract val resources: Resources
    abstract val settingsAdapter: SettingsAdapter
    abstract val settingsPopup: PopupWindow
    abstract val settingsButton: View
    abstract val speedAdapter: RecyclerView.Adapter<*>
    abstract val audioTrackAdapter: RecyclerView.Adapter<*>

    /** Shows [adapter] in the settings popup, anchored at [anchor]. */
    abstract fun displaySettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View)

    /** The settings list: one subtext (the current choice) per row. */
    abstract class SettingsAdapter(val subtexts: Array<String?>) : RecyclerView.Adapter<SettingViewHolder>()

    companion object {
        /** The settings button: opens the settings list. */
        fun handleSettingsClick(controls: PlayerControls) =
            controls.displaySettingsWindow(controls.settingsAdapter, controls.settingsButton)

        fun setPlaybackSpeed(controls: PlayerControls, speed: Float) {
            controls.player?.setPlaybackSpeed(speed)
        }
    }
}

/** A track list of the settings popup. */
abstract class TrackOptionsAdapter(val controls: PlayerControls)

/** The speed list of the settings popup. */
abstract class SpeedOptionsAdapter(val controls: PlayerControls, val speeds: FloatArray) {
    var selectedIndex = 0
}

/** A row of the settings list. */
abstract class SettingViewHolder(itemView: View, val controls: PlayerControls) : RecyclerView.ViewHolder(itemView)

/** A view that expands and collapses with two animators. */
interface AnimatedToggle {
    val expandAnimator: android.animation.Animator
    val collapseAnimator: android.animation.Animator
    fun cancelAnimations()
}

/** A calendar header that switches between its day and year selectors. */
interface CalendarSelectorToggle {
    fun toggleVisibleSelector()
}
