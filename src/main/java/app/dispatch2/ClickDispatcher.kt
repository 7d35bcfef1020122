/*
 * Routes view clicks for many unrelated screens through one listener: kind selects a branch, and
 * target is cast to the type that branch needs. Most branches call a callback stored on a list
 * item or model, passing that item's own data. Other branches change player track selection, open
 * or close settings popups, navigate back from fragments, start a crop, advance a pager, log
 * analytics events, or update text-field icons. The player branches act only when a player exists
 * and reports the command as available.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.binding.CropBinding
import app.binding.OnboardingBinding
import app.brasatra.CallTypeBottomSheet
import app.brasatra.RecipientType
import app.crop.CallbackLambda
import app.analytics.Analytics
import app.epoxy.NativeAdModel
import app.incall.DTMFButton
import app.incall.InCallButtonViewItem
import app.items.AvatarItem
import app.items.AvatarSelectImageItem
import app.items.ContactItem
import app.items.SelectBackgroundItem
import app.rows.ActionRowItem
import app.settings.ButtonItem
import app.settings.TextFieldItem
import app.util.LambdaDispatcher
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.canhub.cropper.CropImageView
import com.norletor.privarix.MainActivity
import com.norletor.privarix.data.model.Tag
import com.norletor.privarix.presentation.fragment.crop.CropImageFragment
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import com.norletor.privarix.presentation.fragment.language.LanguageItemModel
import home.CollectionCategoryModel
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import textfield.ClearTextIconDelegate
import textfield.DropdownIconDelegate
import textfield.PasswordToggleIconDelegate

/** Handles a click by running the action chosen by [kind] on [target]. */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(clicksBefore: View) {
        // The clicked view is read only by kinds 4, 16 and 27; every other branch ignores it.
        when (kind) {
            0 -> PlayerControls.handleSettingsClick(target as PlayerControls)
            1 -> {
                val controls = (target as TrackOptionsAdapter).controls
                val player: Player? = controls.player
                // With no player, or when the command is unavailable, the click does nothing and
                // the popup stays open.
                if (player != null && (player as BasePlayer).isCommandAvailable(29)) {
                    val params = controls.player!!.trackSelectionParameters
                    val currentPlayer = controls.player
                    val builder = params.buildUpon()
                    // This drops any per-track overrides of type 1 and makes sure that type is not
                    // disabled. The rebuilt parameters are then written back to the player.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val updated = builder.build()
                    currentPlayer!!.trackSelectionParameters = updated
                    val string = controls.resources.getString(2132017302)
                    // Index 1 of subtexts is the second row of the settings list, so its subtext
                    // is updated to match the new selection.
                    controls.settingsAdapter.subtexts[1] = string
                    controls.settingsPopup.dismiss()
                }
            }
            2 -> {
                val holder = target as SettingViewHolder
                val position = holder.bindingAdapterPosition
                val controls = holder.controls
                val button = controls.settingsButton
                // Adapter position 0 opens the speed list and position 1 opens the audio track
                // list, both anchored to the settings button. Any other row, including
                // RecyclerView's NO_POSITION (-1), only closes the popup.
                if (position == 0) controls.displaySettingsWindow(controls.speedAdapter, button)
                else if (position == 1) controls.displaySettingsWindow(controls.audioTrackAdapter, button)
                else controls.settingsPopup.dismiss()
            }
            3 -> {
                val controls = (target as TrackOptionsAdapter).controls
                val player: Player? = controls.player
                if (player != null && (player as BasePlayer).isCommandAvailable(29)) {
                    val params = controls.player!!.trackSelectionParameters
                    val currentPlayer = controls.player
                    val builder = params.buildUpon()
                    // This uses the same guard as kind 1 but targets type 3 overrides and replaces
                    // the ignored text selection flags. Unlike kind 1, it does not update any
                    // subtext.
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    val updated = builder.build()
                    currentPlayer!!.trackSelectionParameters = updated
                    controls.settingsPopup.dismiss()
                }
            }
            4 -> {
                val toggle = target as AnimatedToggle
                // Running animations are cancelled first so expand and collapse never run
                // together. The clicked view's id then chooses which one starts, and any other id
                // leaves the toggle idle.
                toggle.cancelAnimations()
                when (clicksBefore.id) {
                    2131362130 -> toggle.expandAnimator.start()
                    2131362129 -> toggle.collapseAnimator.start()
                }
            }
            // Kinds 5 to 9, 14, 15, 18, 19 and 22 to 25 call a callback stored on the item,
            // passing the item's own data when the callback takes an argument.
            5 -> (target as AvatarItem).onClick.invoke((target as AvatarItem).avatar)
            6 -> (target as AvatarSelectImageItem).onClick.invoke()
            7 -> (target as ContactItem).onClick.invoke((target as ContactItem).contact)
            8 -> (target as SelectBackgroundItem).onClick.invoke()
            // Here target is itself the no-argument callback.
            9 -> (target as () -> Unit).invoke()
            10 -> {
                val holder = target as ClearTextIconDelegate
                // With no edit text attached, the click is ignored. Otherwise the text is cleared
                // and the icon state is refreshed to match the now-empty field.
                if (holder.editText != null) {
                    holder.editText!!.text?.clear()
                    holder.refreshIconState()
                }
            }
            11 -> (target as DropdownIconDelegate).toggleDropdown()
            12 -> {
                val holder = target as PasswordToggleIconDelegate
                if (holder.textField != null) {
                    // The selection end is saved before the transformation method is swapped and
                    // reapplied afterwards when it is non-negative, so the cursor survives the
                    // switch between masked and plain text.
                    val after = holder.textField!!.selectionEnd
                    // A field masked by PasswordTransformationMethod is shown as plain text by
                    // clearing the method. A field in any other state gets the shared password
                    // instance.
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
            // The current value is passed, or the hint when value is null.
            15 -> (target as TextFieldItem).onClick.invoke((target as TextFieldItem).value ?: (target as TextFieldItem).hint)
            16 -> MaxNativeAdView.b(target as MaxNativeAd?, clicksBefore)
            17 -> {
                (target as CalendarSelectorToggle).toggleVisibleSelector()
            }
            18 -> (target as DTMFButton).onKey.invoke((target as DTMFButton).number)
            19 -> (target as InCallButtonViewItem).onClick.invoke()
            20 -> (target as CropImageFragment).navigateBack()
            // This starts an asynchronous crop to PNG at quality 100 with RESIZE_INSIDE sizing and
            // a requested width and height of 0.
            21 -> (target as CropBinding).cropImageView.croppedImageAsync(Bitmap.CompressFormat.PNG, 100, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null)
            22 -> (target as ActionRowItem).onClick.invoke()
            // Kinds 23 and 24 share this handler, which passes the model's category to its click
            // listener.
            23, 24 -> (target as CollectionCategoryModel).clickListener.invoke((target as CollectionCategoryModel).category)
            // The model's data field serves as the click callback and its payload as the Tag
            // argument, which may be null.
            25 -> ((target as NativeAdModel).data as (Tag?) -> Unit).invoke((target as NativeAdModel).payload as Tag?)
            26 -> (target as ImagePickerFragment).navigateBack()
            27 -> LanguageItemModel.onViewClicked(target as LanguageItemModel, clicksBefore)
            28 -> {
                val binding = target as OnboardingBinding
                Analytics.logEvent("scOnboarding_Next_CLICK")
                val pager = binding.viewPager
                // After logging, the pager moves forward by exactly one page from its current
                // item.
                pager.currentItem = pager.currentItem + 1
            }
            else -> {
                val selectCallTypeBottomSheet = target as CallTypeBottomSheet
                // Nothing is logged until a recipient type has been selected. The value is
                // captured now and handed, together with the sheet, to the LambdaDispatcher used
                // as the event callback.
                val value: RecipientType? = selectCallTypeBottomSheet.selectedTypeState.value
                if (value != null) {
                    Analytics.logFragmentEvent(
                        selectCallTypeBottomSheet,
                        "scPreviewApply_Apply_CLICK",
                        null,
                        LambdaDispatcher(24, selectCallTypeBottomSheet, value)
                    )
                }
            }
        }
    }
}
