package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.AppPreferences
import com.norletor.privarix.R

/**
 * The onboarding pages: three, or four when the full-screen onboarding is on (its last page holds
 * the start button and the ad).
 */
class OnboardingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val pageCount = if (AppPreferences.pref_onboardingFullScreen) 4 else 3

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment =
        OnboardingPage().apply { arguments = bundleOf(KEY_POSITION to position) }

    /** One page: a picture and the page's title from R.array.onboarding_titles. */
    class OnboardingPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.item_onboarding_page, container, false)
            val position = requireArguments().getInt(KEY_POSITION)
            view.findViewById<TextView>(R.id.pageTitle)!!.text =
                resources.getStringArray(R.array.onboarding_titles)[position]
            return view
        }
    }

    companion object {
        const val KEY_POSITION = "position"
    }
}
