/*
 * Shows a dialog where the user picks either contacts or everyone as the recipient type. Clicks on
 * the two option rows go to shared click handlers that carry the type and an analytics event name.
 * Once the binding is ready, a lifecycle-bound coroutine redraws the rows whenever
 * selectedTypeState changes.
 */
package app.brasatra

import androidx.lifecycle.lifecycleScope
import app.binding.RadioGroupBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.epoxy.BaseViewBindingDialog
import app.analytics.AdManager
import app.ads.interceptor.ClickHandler
import app.dispatch2.ClickDispatcher as SharedClickListener

/** Bottom sheet to choose the target recipient type before proceeding. */
class CallTypeBottomSheet(val onApply: (RecipientType) -> Unit = {}) :
    BaseViewBindingDialog<RadioGroupBinding>() {

    override val bindingInflater =
        CallTypeBindingInflater

    // Starts at EVERYONE, so that row shows as selected before any click.
    val selectedTypeState = MutableStateFlow(RecipientType.EVERYONE)

    override fun onBindingInflated(binding: RadioGroupBinding) {
        AdManager.logScreen("scPreviewApply")
        binding.run {
            labelOne.setOnClickListener(SharedClickListener(this@CallTypeBottomSheet, 29))
            // Each option layout maps to its recipient type and click event name
            mapOf(
                layoutOne to (RecipientType.CONTACT to "scPreviewApply_Contact_CLICK"),
                layoutTwo to (RecipientType.EVERYONE to "scPreviewApply_Everyone_CLICK")
            ).forEach { (layout, typeAndEvent) ->
                layout.setOnClickListener(ClickHandler(4, this@CallTypeBottomSheet, typeAndEvent))
            }
        }
    }

    override fun onBindingReady(binding: RadioGroupBinding) {
        // lifecycleScope ends the collection together with the dialog.
        lifecycleScope.launch {
            observeSelectionJob(this@CallTypeBottomSheet, binding)
        }
    }
}
