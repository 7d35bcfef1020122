package com.norletor.privarix.presentation.fragment.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.loader.requestAd
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.analytics.AdManager
import app.search.SearchModel
import app.search.SearchViewModel
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.AppPreferences

/** Leaves the search screen. */
internal fun SearchFragment.back() = navigateBack()

/** The typed query, which the view model's query collector turns into the search state. */
internal fun SearchViewModel.onQuery(text: String) {
    queryState.value = text
}

/** The results grid's column count (`pref_spanCount`). */
internal fun AppPreferences.getSpanCount(): Int = pref_spanCount

/** The selected tags of the search state. */
internal val SearchModel.tags: List<*> get() = tag

/** The selected tags of the search state (the ad reload follows their count). */
internal val SearchModel.selectedTags: List<*> get() = tag

/**
 * Loads the native ad of placement [key] while [owner] is alive and hands the load's outcome to
 * [show]; cancelling the job drops a load still running.
 */
internal fun SearchFragment.launchAd(owner: LifecycleOwner, key: String, show: (AdSession) -> Unit): Job =
    owner.lifecycleScope.launch {
        val activity = activity ?: return@launch
        val ad = AdManager.createAd(placementId = key, adType = AdType.NATIVE)
        val session = suspendCancellableCoroutine { continuation ->
            requestAd(ad, activity, AdRequest(null, 30_000L)) { if (continuation.isActive) continuation.resume(it) }
        }
        show(session)
    }

/** Shows the view of a loaded native ad; a load that produced none leaves the view as it was. */
internal fun HakiAdView.showNativeAd(ad: AdSession) {
    ad.adView?.let(::attachView)
}
