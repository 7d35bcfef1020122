/*
 * Shows the settings list. It starts loading the settings, styles the dividers of the
 * RecyclerView, and collects UI state into rows while the view exists. Both coroutines run in the
 * view lifecycle scope, so they are cancelled when the view is destroyed.
 */
package com.norletor.privarix.presentation.fragment.setting

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.haki.ads.base.HakiAdView
import app.binding.FragmentSettingBinding
import decoration.LineDividerDecoration
import functions.BindingInflater
import kotlinx.coroutines.launch
import app.setting.HiltSettingFragmentBase
import app.setting.SettingBindingInflater
import app.setting.SettingLifecycleCollector
import app.setting.SettingViewModel
import app.util.dpToPx

class SettingFragment : HiltSettingFragmentBase<FragmentSettingBinding>() {
    val viewModel: SettingViewModel by viewModels()

    override val bindingInflater: BindingInflater<FragmentSettingBinding>
        get() = SettingBindingInflater.INFLATER

    /**
     * This triggers loadSettings once per view, and the resulting state reaches the screen through
     * the collector launched in onBindingViewCreated.
     */
    fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadSettings()
        }
    }

    override fun onBindingViewCreated(vb: FragmentSettingBinding) {
        observeState()
        HakiAdView.c(vb.adView, null, 7)
        vb.btnBack.setOnClickListener { dispatchBackPress() }
        val itemDecoration = LineDividerDecoration(vb.root.context).apply {
            // This is an ARGB value: alpha 0x14 (20 of 255, about 8%) over white, used for both
            // the row background and the divider tint.
            val color = 0x14FFFFFF
            backgroundColor = color
            dividerDrawable.setTint(color)
            // Height and margins are converted from dp to whole pixels, so a 1 dp line becomes 2
            // px on a 2.75x screen after truncation.
            itemHeight = dpToPx(1f).toInt()
            leadingMargin = dpToPx(15f).toInt()
            trailingMargin = dpToPx(15f).toInt()
            isVerticalItemDecorationEnabled = false
        }
        vb.recyclerView.addItemDecoration(itemDecoration)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each UiState rebuilds the epoxy rows (SettingItemsBuilder case 0) while resumed.
            // Collection stops with the view lifecycle.
            SettingLifecycleCollector(this@SettingFragment, vb).collect()
        }
    }

    override val logTag: String get() = "scSetting"
    override val preferredWidth: Int? get() {
        return 0
    }
    override val preferredHeight: Int? get() {
        return 8
    }
}
