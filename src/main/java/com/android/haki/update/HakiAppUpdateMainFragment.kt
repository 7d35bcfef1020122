package com.android.haki.update

import analytics.AnalyticsLogger
import app.ads.interceptor.ClickHandler
import app.binding.UpdateMainBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentAppUpdateMainBinding
import prefs.AppPrefs

class HakiAppUpdateMainFragment : Fragment() {
	private var _binding: FragmentAppUpdateMainBinding? = null

	/** The page's progress views, while the page has its view. */
	val updater: UpdateMainBinding?
		get() = view?.let { UpdateMainBinding.bind(it) }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentAppUpdateMainBinding.inflate(inflater, container, false)
		return _binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		AnalyticsLogger.log(6, "scAppUpdate", null)
		AnalyticsLogger.logEvent("scAppUpdate", null, Bundle())

		val hostActivity = activity ?: return

		val pm = hostActivity.packageManager
		val appIcon = pm.getApplicationIcon(hostActivity.packageName)

		_binding!!.imgAppIcon.setImageDrawable(appIcon)
		_binding!!.tvAppVersionName.text = AppPrefs.appVersionName
		_binding!!.btnUpdateNow.setOnClickListener {

		}
		// The update button runs the update (ClickHandler kind 2) in place of the empty listener.
		_binding!!.btnUpdateNow.setOnClickListener(ClickHandler(2, this, hostActivity))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
