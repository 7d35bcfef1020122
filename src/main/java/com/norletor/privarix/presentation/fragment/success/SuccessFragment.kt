/*
 * Shows the screen that follows applying a call theme: it reads the applied CallTheme from its
 * arguments and shows that theme's avatar, background and accept and reject animations. It also
 * wires share buttons, navigation links and a carousel of other themes. Companion helpers navigate
 * here with the theme stored under the key the argument delegate reads, or open a carousel theme's
 * preview. Each view binding bumps a counter that may open the rating dialog. Back presses and
 * carousel clicks go through trackEventWithAd, with the real step passed in as its completion.
 */
package com.norletor.privarix.presentation.fragment.success

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import app.ads.pool.AdSession
import app.epoxy.BaseFragment
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import ads.BannerCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.databinding.FragmentSuccessBinding
import args.ArgumentDelegate
import ui.dialogs.RatingDialog
import ui.dialogs.RatingResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import share.ShareClickListener
import success.BaseSuccessFragment
import success.SuccessBackAction
import success.SuccessClickListener
import tracking.trackEventWithAd
import app.util.AppPreferences
import utils.loadAnimation
import utils.setVisible
import utils.takeFirst

class SuccessFragment : BaseSuccessFragment<FragmentSuccessBinding>(), BackPressHandler {

    companion object {
        /** Opens the success screen for the theme just applied (argument "KEY_CALL_THEME"). */
        fun showSuccess(fragment: BaseFragment<*>, theme: CallTheme) {
            // navController is nullable here, so when it is null no navigation happens and no
            // error is raised.
            fragment.navController?.navigate(
                R.id.successFragment,
                bundleOf("KEY_CALL_THEME" to theme),
            )
        }

        /** The same step, under the name the fullscreen preview's handler uses. */
        fun logSuccess(fragment: BaseFragment<*>, theme: CallTheme) = showSuccess(fragment, theme)

        /** A carousel theme's preview, once the click's tracking and ad step is done. */
        fun openTheme(fragment: SuccessFragment, theme: Theme, session: AdSession) {
            BrasaTraFragment.navigateToBackground(
                fragment.navControllerOrNull(), theme, fragment, null,
            )
        }
    }

    /**
     * Read from the fragment arguments under "KEY_CALL_THEME"; null when nothing is stored, which leaves the
     * avatar hidden and the preview unloaded.
     */
    val privaRix: CallTheme? by ArgumentDelegate("KEY_CALL_THEME", null, CallTheme::class.java)

    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.rvThemes

    override fun buildItems(): List<Int> {
        // The base class's items are passed through takeFirst with a limit of 15 for the carousel.
        return takeFirst(15, super.buildItems())
    }

    override fun loadData() {
        // Runs in the view model's scope on the IO dispatcher, so the load is tied to the view
        // model's lifetime, not to this fragment's view.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadThemes()
        }
    }

    override fun onBackPressed() {
        // The back step itself is the SuccessBackAction handed over as onDone.
        trackEventWithAd("scSuccess_BACK", onDone = SuccessBackAction(this, 3))
    }

    override fun getScreenName(): String = "scSuccess"

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding =
        FragmentSuccessBinding::inflate

    override fun onViewBound(vb: FragmentSuccessBinding) {
        super.onViewBound(vb)

        AppPreferences.apply {
            // The counter rises before the check, so from 0 the dialog shows on the 2nd and 5th
            // bound views and on no later one; once pref_hasRated is set it is skipped at any
            // count.
            pref_rateCount = pref_rateCount.plus(1)
            if (!pref_hasRated && (pref_rateCount == 2 || pref_rateCount == 5)) {
                mainActivity?.showDialog(RatingDialog(RatingResultHandler(2)))
            }
        }

        vb.ivClose.setOnClickListener(SuccessClickListener(this, 0))

        vb.rvThemes.apply {
            setNumViewsToShowOnScreen(3.2f)
            setItemSpacingDp(12)
        }

        // Visibility keys off avatarUrl; a null theme makes the expression null, which
        // isNullOrEmpty treats as empty, so the container is hidden.
        vb.avatarContainer.setVisible(!privaRix?.avatarUrl.isNullOrEmpty())

        privaRix?.let {
            Glide.with(requireContext()).load(it.avatarSaveFile).into(vb.ivAvatar)
            Glide.with(requireContext()).load(it.backgroundSaveFile).into(vb.ivThemeBackground)
            // Each animation is loaded here before playAnimation starts it below.
            vb.ivAccept.loadAnimation(it.acceptButtonSaveFile)
            vb.ivReject.loadAnimation(it.rejectButtonSaveFile)

            vb.ivAccept.playAnimation()
            vb.ivReject.playAnimation()
        }

        vb.tvMoreThemes.setOnClickListener(SuccessClickListener(this, 1))
        vb.tvHome.setOnClickListener(SuccessClickListener(this, 2))

        // Share targets by app package name; null means the system share sheet
        val mapOfShareImages = mapOf(
            "com.whatsapp" to vb.llWhatsapp,
            "com.zhiliaoapp.musically" to vb.llTiktok,
            "com.facebook.katana" to vb.llFacebook,
            "com.instagram.android" to vb.llInstagram,
            null to vb.llMore,
        )
        // Five entries give five listeners, each bound to its own package name, the null key
        // included.
        mapOfShareImages.forEach { (packageName, button) ->
            button.setOnClickListener(ShareClickListener(5, this, packageName))
        }

        vb.adView.loadBanner(callback = BannerCallback(10))
    }

    override fun onThemeClick(item: Theme) {
        // The base handler runs only from the lambda given to trackEventWithAd, not directly here.
        trackEventWithAd("scSuccess_Item_CLICK", params = item.track()) { super.onThemeClick(item) }
    }
}
