package app.brasatra

import android.view.View
import app.epoxy.BaseFragment
import com.norletor.privarix.MainActivity
import com.norletor.privarix.presentation.fragment.search.TagViewItem

/** Any see-all list screen (its item type does not matter to a back press). */
typealias SeeAllFragment = app.privarix.seeall.SeeAllFragment<*>

/** A settings row, under the name the click switchboard casts to. */
typealias SettingItemModel = app.setting.ViewItemSetting

/** A tag chip's tap: its tag and the selection state it was bound with. */
internal fun TagViewItem.handleClick(@Suppress("UNUSED_PARAMETER") view: View) = onClick(tag, isSelected)

internal fun BaseFragment<*>.getMainActivity(): MainActivity? = mainActivity
