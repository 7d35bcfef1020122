package app.epoxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.di.ScheduledItem
import androidx.navigation.NavController
import app.navigation.BackPressCallback
import navigation.BackPressHandler
import com.norletor.privarix.MainActivity
import kotlinx.coroutines.flow.update
import logging.Logger
import ads.placement.EventParams
import app.ads.pool.AdSession
import app.analytics.Analytics

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /** Screens' own ViewModels come from the app container, as the Hilt-made bases give them. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.di.AppContainer.viewModelFactory

    /**
     * Non-null only between onCreateView and onDestroyView; cleared so the view hierarchy is not
     * held after it is destroyed.
     */
    var binding: VB? = null

    open val logTag: String? get() = getScreenName()

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Scoped to the activity, so all fragments update the same app bar size state.
     */
    val appBarViewModel by activityViewModels<ScheduledItem>()

    fun showDialog(dialog: DialogFragment) {
        mainActivity?.showDialog(dialog)
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflater.invoke(inflater, container, false)

        // Return the root view of the binding
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        // A null preferred size keeps the current value, so a fragment changes only the dimensions
        // it overrides; this runs before super.onResume().
        appBarViewModel._appBarSize.update {
            it.copy(
                width = preferredWidth ?: it.width,
                height = preferredHeight ?: it.height
            )
        }
        super.onResume()
    }

    open val preferredWidth: Int?
        get() = getToolbarVisibility()
    open val preferredHeight: Int?
        get() = getFooterVisibility() ?: getBottomNavVisibility()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read into a local once, so the nullable property is checked a single time.
        val binding = binding
        // Only BackPressHandler fragments register a back callback, tied to viewLifecycleOwner so
        // it is removed with the view.
        if (this is BackPressHandler) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(this))
        }

        // Logs only when logTag is non-null.
        logTag?.let { Logger.log(6, it, null) }
        binding?.let { onBindingViewCreated(it) }
    }

    open fun onBindingViewCreated(vb: VB) = bindViews(vb)

    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /**
     * Goes through the activity dispatcher, so registered callbacks such as the one added in
     * onViewCreated receive the press.
     */
    open fun dispatchBackPress() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * If this fragment is the root fragment (i.e. its parent is NavHostFragment), return this fragment.
     * Otherwise, return the root fragment of the parent BaseFragment.
     */
    val rootFragment: Fragment
        get() = when (parentFragment) {
            is NavHostFragment -> this
            else -> (requireParentFragment() as BaseFragment<*>).rootFragment
        }

    /**
     * Climbs while parents are BaseFragments and returns the highest one reached; a parent of
     * another type stops the climb at this fragment.
     */
    val topFragment: BaseFragment<*>
        get() = if (parentFragment != null)
            ((parentFragment as? BaseFragment<*>)?.topFragment) ?: this
        else this


    val navController: NavController?
        get() = mainActivity?.navController

    /**
     * Get the parent fragment as a BaseFragment.
     *
     * @return The parent fragment as a BaseFragment, or null if the parent fragment is not a BaseFragment.
     */
    val parentBaseFragment: BaseFragment<*>?
        get() = parentFragment as? BaseFragment<*>

    /** The screen's analytics name; it is also the log tag unless [logTag] is overridden. */
    open fun getScreenName(): String? = null

    /** The first bar value ([preferredWidth]: the toolbar and the bottom navigation, see MainActivity), null to keep it. */
    open fun getToolbarVisibility(): Int? = null

    /** The second bar value ([preferredHeight]: the footer banner), null to keep it as it is. */
    open fun getFooterVisibility(): Int? = null

    /** Same as [getFooterVisibility], under the name some screens use. */
    open fun getBottomNavVisibility(): Int? = null

    /** Binds the screen's views once its binding is created (see [onBindingViewCreated]). */
    open fun bindViews(vb: VB) {}

    /** Logs an analytics event for this screen; with a callback, the event's ad is shown first. */
    fun logEvent(
        eventName: String,
        params: ((EventParams) -> Any?)? = null,
        callback: ((AdSession) -> Any?)? = null
    ) = Analytics.logEvent(this, eventName, params, callback)

    /** The NavController that hosts this fragment, or null when it has none. */
    fun findNavControllerOrNull(): NavController? =
        try {
            NavHostFragment.findNavController(this)
        } catch (e: IllegalStateException) {
            navController
        }

    fun navControllerOrNull(): NavController? = findNavControllerOrNull()

    /** Leaves this screen: goes up the navigation stack, without the back-press handling. */
    fun navigateBack() {
        findNavControllerOrNull()?.navigateUp()
    }

    /** Closes this screen; the activity finishes when nothing is left under it. */
    fun finishFragment() {
        if (findNavControllerOrNull()?.popBackStack() != true) activity?.finish()
    }
}
