package com.norletor.privarix.presentation.fragment.setting

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.haki.ads.base.HakiAdView
import app.binding.FragmentSettingBinding
import decoration.LineDividerDecoration
import functions.BindingInflater
import kotlinx.coroutines.launch
import app.setting.HiltSettingFragmentBase
import setting.SettingAdapter
import app.setting.SettingBindingInflater
import app.setting.SettingViewModel
import util.dp

class SettingFragment : HiltSettingFragmentBase<FragmentSettingBinding>() {
    val viewModel: SettingViewModel by viewModels()

    override val bindingInflater: BindingInflater<FragmentSettingBinding>
        get() = SettingBindingInflater

    fun observeState() {
        // Launched in the view lifecycle scope, so any suspension in loadSettings is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadSettings()
        }
    }

    override fun onBindingViewCreated(vb: FragmentSettingBinding) {
        observeState()
        HakiAdView.c(vb.adView, null, 7)
        vb.btnBack.setOnClickListener { onBackPressed() }
        val itemDecoration = LineDividerDecoration(vb.root.context).apply {
            // An ARGB value: white with alpha 0x14 (20 of 255, about 8% opacity). It is shared by
            // the background and the divider tint.
            val color = 0x14FFFFFF
            backgroundColor = color
            dividerDrawable.setTint(color)
            itemHeight = 1f.dp.toInt()
            leadingMargin = 15f.dp.toInt()
            trailingMargin = 15f.dp.toInt()
            isVerticalItemDecorationEnabled = false
        }
        vb.recyclerView.addItemDecoration(itemDecoration)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission installs a new SettingAdapter over the full list rather than updating
            // the old one. Collection stops with the view lifecycle.
            viewModel.items.collect { items ->
                vb.recyclerView.adapter = SettingAdapter(items, this@SettingFragment)
            }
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
