package com.norletor.privarix.presentation.fragment.ringtone

import analytics.logEvent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import args.ArgumentDelegate
import base.ScreenConfig
import com.norletor.privarix.databinding.FragmentRingtoneBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ringtone.RingtoneBaseFragment
import app.ringtone2.RingtoneViewModel

class RingtoneFragment : RingtoneBaseFragment<FragmentRingtoneBinding>(), ScreenConfig {

    private var ringtoneUri: Uri? by ArgumentDelegate("Ringtone", null, Uri::class.java)

    private val viewModel: RingtoneViewModel by viewModels()

    override fun getScreenName(): String {
        return "scRingtone"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRingtoneBinding {
        return FragmentRingtoneBinding::inflate
    }

    override fun onBindingViewCreated(vb: FragmentRingtoneBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state is copied field by field into the base fragment's properties. If a newer
            // state arrives, collectLatest cancels the unfinished copy.
            viewModel.uiState.collectLatest { state ->
                action = state.action
                sound = state.sound
                selectedIndex = state.selectedIndex
                permission = state.permission
                isPlaying = state.isPlaying
                volume = state.volume
            }
        }

        vb.adView.loadAd()

        // The spacing is given in dp, not pixels.
        vb.recycler.setItemSpacingDp(12)

        vb.primaryButton.setOnClickListener {
            confirm()
        }

        vb.secondaryButton.setOnClickListener {
            cancel()
        }
    }

    override fun onBackPressed() {
        logEvent("scRingtone_BACK", null) { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        // Playback stops before the base class tears the view down, so sound does not outlive the
        // screen.
        viewModel.stopPlayback()
        super.onDestroyView()
    }
}
