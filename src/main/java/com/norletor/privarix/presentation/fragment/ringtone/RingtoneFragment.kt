/*
 * Lists ringtones and marks the one passed in the "Ringtone" argument. Two resume-bound coroutines
 * load and draw the list. The screen also loads a banner ad, sets item spacing and wires two
 * buttons to one listener type told apart by index. Playback in the fragment-scoped view model is
 * stopped when the view is destroyed.
 */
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
import kotlinx.coroutines.launch
import ringtone.RingtoneBaseFragment
import app.ringtone2.RingtoneClickListener
import app.ringtone2.RingtoneResumeCollector
import app.ringtone2.RingtoneResumeRepeater
import app.ringtone2.RingtoneViewModel

class RingtoneFragment : RingtoneBaseFragment<FragmentRingtoneBinding>(), ScreenConfig {

    /**
     * Taken from the "Ringtone" argument, and null when absent.
     */
    var ringtoneUri: Uri? by ArgumentDelegate("Ringtone", null, Uri::class.java)

    /**
     * `viewModels()` scopes this model to the fragment rather than the activity.
     */
    val viewModel: RingtoneViewModel by viewModels()

    override fun getScreenName(): String {
        return "scRingtone"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRingtoneBinding
        get() = FragmentRingtoneBinding::inflate

    override fun onBindingViewCreated(vb: FragmentRingtoneBinding) {
        // While resumed, the list is loaded (with the passed ringtone selected) and drawn.
        viewLifecycleOwner.lifecycleScope.launch { RingtoneResumeCollector(this@RingtoneFragment)() }
        // This runs alongside the collector above, in the same view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch { RingtoneResumeRepeater(this@RingtoneFragment)() }

        vb.adView.loadAd()

        vb.recycler.setItemSpacingDp(12)

        // Index 0 marks the primary button and 1 the secondary, so a single listener type can
        // serve both.
        vb.primaryButton.setOnClickListener(RingtoneClickListener(this, 0))

        vb.secondaryButton.setOnClickListener(RingtoneClickListener(this, 1))
    }

    override fun onBackPressed() {
        logEvent("scRingtone_BACK", null) { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        // Playback is stopped before the view goes away, so audio does not continue past it.
        viewModel.stopPlayback()
        super.onDestroyView()
    }
}
