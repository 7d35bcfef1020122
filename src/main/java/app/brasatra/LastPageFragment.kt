/*
 * Shows a final pager page with a back button and an ad slot, and sets the parent preview
 * fragment's loading flag on while the page is resumed and off when it pauses.
 */
package app.brasatra

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LastPageItemBinding
import app.epoxy.BaseFragment
import com.android.haki.ads.base.HakiAdView
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class LastPageFragment : BaseFragment<LastPageItemBinding>() {
    override fun onPause() {
        super.onPause()
        // The cast expects a BrasaTraFragment or null; any other parent type throws here.
        val parentFragment = parentBaseFragment as BrasaTraFragment?
        parentFragment?.setLoading(false)
    }

    override fun onResume() {
        super.onResume()
        val parentFragment = parentBaseFragment as BrasaTraFragment?
        parentFragment?.setLoading(true)
    }

    override val logTag: String? get() {
        return null
    }

    /**
     * With a parent, inflation goes through LastPageBindingInflater, which honours the attach
     * flag; with no parent the binding is inflated on its own.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LastPageItemBinding get() = { i, p, a -> p?.let { LastPageBindingInflater(i, it, a) } ?: LastPageItemBinding.inflate(i) }

    override fun onBindingViewCreated(vb: LastPageItemBinding) {
        binding?.apply {
            btnBack.setOnClickListener {
                parentBaseFragment?.dispatchBackPress()
            }
            HakiAdView.loadAd(tvAdsPlaceholder, null)
        }
    }
}
