package com.android.haki.update

import app.analytics.AdManager
import analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.haki.ads.base.AdType
import databinding.FragmentAppUpdateSplashBinding

class HakiAppUpdateSplashFragment : Fragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = FragmentAppUpdateSplashBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val adManager = AdManager.instance
		AnalyticsLogger.log(6, "scAppUpdateSplash", null)
		AnalyticsLogger.logEvent("scAppUpdateSplash", null, Bundle())

		val controller =
			AdManager.createAdAction(
				adManager,
				"scAppUpdateSplash_NAVIGATE",
				AdType.APP_OPEN,
				false,
				60
			)
		controller.performAction()

		Handler(Looper.getMainLooper()).postDelayed(
			Runnable { if (isAdded) controller.performAction() },
			3000L
		)
		// The update page follows the splash after the ad step's second chance.
		Handler(Looper.getMainLooper()).postDelayed(
			Runnable { if (isAdded) findNavController().navigate(com.norletor.privarix.R.id.action_appUpdateSplashFragment_to_appUpdateMainFragment) },
			3000L
		)
	}
}
