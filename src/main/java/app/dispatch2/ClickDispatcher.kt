package app.dispatch2

import android.graphics.Bitmap
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.binding.CropBinding
import app.binding.OnboardingBinding
import app.callbacks.IndexedAction
import app.brasatra.BrasaTraState
import app.brasatra.CallTypeBottomSheet
import app.crop.CallbackLambda
import app.crop.CompressFormatType
import app.dispatch.Analytics
import app.epoxy.NativeAdModel
import app.incall.DtmfButtonItem
import app.incall.InCallButtonItem
import app.items.AvatarItem
import app.items.AvatarSelectImageItem
import app.items.ContactItem
import app.items.SelectBackgroundItem
import app.rows.ActionRowItem
import app.settings.ButtonItem
import app.settings.TextFieldItem
import app.util.Producer0
import app.util.UnaryFunction
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.norletor.privarix.MainActivity
import com.norletor.privarix.data.model.Tag
import com.norletor.privarix.presentation.fragment.crop.CropImageFragment
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import com.norletor.privarix.presentation.fragment.language.LanguageItemModel
import home.CollectionCategoryModel
import mediacommon.PlaybackControl
import player.PlayerEngine
import playerbase.AbstractPlayer
import textfield.ClearTextIconDelegate
import textfield.DropdownIconDelegate
import textfield.PasswordToggleIconDelegate
import trackselection.SelectionParameters
import trackselection.SelectionParametersBuilder

/** Handles a click by running the action chosen by [kind] on [target]. */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * Each kind casts target to a fixed type. A mismatch throws ClassCastException at click time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(clicksBefore: View) {
        when (kind) {
            0 -> PlayerControls.handleSettingsClick(target as PlayerControls)
            1 -> {
                val controls = (target as TrackOptionsAdapter).controls
                val player: PlaybackControl? = controls.player
                // Tracks change only when a player exists and reports command 29 as available.
                // Otherwise the click does nothing and the popup stays open.
                if (player != null && (player as AbstractPlayer).hasCommand(29)) {
                    val params = (controls.player as PlayerEngine).getSelectionParameters()
                    val currentPlayer = controls.player
                    val builder = SelectionParametersBuilder(params)
                    // Overrides of type 1 are cleared and that type is enabled. Then the label at
                    // subtexts index 1 is updated and the popup closed.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val updated = SelectionParameters(builder)
                    (currentPlayer as PlayerEngine).setSelectionParameters(updated)
                    val string = controls.resources.getString(2132017302)
                    controls.settingsAdapter.subtexts[1] = string
                    controls.settingsPopup.dismiss()
                }
            }
            2 -> {
                val holder = target as SettingViewHolder
                // Position 0 opens the speed list and 1 opens the audio track list. Any other
                // position, including RecyclerView.NO_POSITION (-1), just closes the popup.
                val position = holder.bindingAdapterPosition
                val controls = holder.controls
                val button = controls.settingsButton
                if (position == 0) controls.displaySettingsWindow(controls.speedAdapter, button)
                else if (position == 1) controls.displaySettingsWindow(controls.audioTrackAdapter, button)
                else controls.settingsPopup.dismiss()
            }
            3 -> {
                val controls = (target as TrackOptionsAdapter).controls
                val player: PlaybackControl? = controls.player
                if (player != null && (player as AbstractPlayer).hasCommand(29)) {
                    val params = (controls.player as PlayerEngine).getSelectionParameters()
                    val currentPlayer = controls.player
                    val builder = SelectionParametersBuilder(params)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    val updated = SelectionParameters(builder)
                    (currentPlayer as PlayerEngine).setSelectionParameters(updated)
                    controls.settingsPopup.dismiss()
                }
            }
            4 -> {
                val toggle = target as AnimatedToggle
                // Animations are cancelled before either animator starts. A view id matching
                // neither leaves the toggle with nothing running.
                toggle.cancelAnimations()
                when (clicksBefore.id) {
                    2131362130 -> toggle.expandAnimator.start()
                    2131362129 -> toggle.collapseAnimator.start()
                }
            }
            5 -> (target as AvatarItem).onClick.invoke((target as AvatarItem).avatar)
            6 -> (target as AvatarSelectImageItem).onClick.invoke()
            7 -> (target as ContactItem).onClick.invoke((target as ContactItem).contact)
            8 -> (target as SelectBackgroundItem).onClick.invoke()
            9 -> (target as Producer0<Unit>).invoke()
            10 -> {
                val holder = target as ClearTextIconDelegate
                // With no attached edit text the click is ignored.
                if (holder.editText != null) {
                    holder.editText!!.text?.clear()
                    holder.refreshIconState()
                }
            }
            11 -> (target as DropdownIconDelegate).toggleDropdown()
            12 -> {
                val holder = target as PasswordToggleIconDelegate
                if (holder.textField != null) {
                    // Selection end is saved before the transformation method is swapped and
                    // restored after. A negative value means no selection and is not restored.
                    val after = holder.textField!!.selectionEnd
                    // A masked field is unmasked, and anything else is masked.
                    if (holder.textField != null && holder.textField!!.transformationMethod is PasswordTransformationMethod) holder.textField!!.transformationMethod = null
                    else holder.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (after >= 0) holder.textField!!.setSelection(after)
                    holder.refreshIconState()
                }
            }
            13 -> {
                val activity = target as MainActivity
                Analytics.logEvent("scActionBar_Search_CLICK", null, CallbackLambda(activity, 2))
            }
            14 -> (target as ButtonItem).onClick.invoke()
            // The hint is passed when value is null.
            15 -> (target as TextFieldItem).onClick.invoke((target as TextFieldItem).value ?: (target as TextFieldItem).hint)
            16 -> MaxNativeAdView.b(target as MaxNativeAd?, clicksBefore)
            17 -> {
                (target as com.google.android.material.datepicker.o_2).q()
                throw NullPointerException()
            }
            18 -> (target as DtmfButtonItem).onClick.invoke((target as DtmfButtonItem).character)
            19 -> (target as InCallButtonItem).onClick.invoke()
            20 -> (target as CropImageFragment).navigateUp()
            21 -> (target as CropBinding).cropImageView.c(Bitmap.CompressFormat.PNG, 100, 0, 0, CompressFormatType.RESIZE_INSIDE, null)
            22 -> (target as ActionRowItem).onClick.invoke()
            23, 24 -> (target as CollectionCategoryModel).onClick.invoke((target as CollectionCategoryModel).category)
            25 -> ((target as NativeAdModel).onClick as UnaryFunction<Tag?, Unit>).invoke((target as NativeAdModel).tag as Tag?)
            26 -> (target as ImagePickerFragment).navigateUp()
            27 -> LanguageItemModel.onViewClicked(target as LanguageItemModel, clicksBefore)
            28 -> {
                val binding = target as OnboardingBinding
                Analytics.logEvent("scOnboarding_Next_CLICK")
                val pager = binding.viewPager
                // Each click advances by one page from the current item.
                pager.currentItem = pager.currentItem + 1
            }
            else -> {
                val selectCallTypeBottomSheet = target as CallTypeBottomSheet
                val value = selectCallTypeBottomSheet.state.value as BrasaTraState?
                if (value != null) {
                    Analytics.logFragmentEvent(
                        selectCallTypeBottomSheet,
                        "scPreviewApply_Apply_CLICK",
                        null,
                        IndexedAction(24, selectCallTypeBottomSheet, value)
                    )
                }
            }
        }
    }
}
