package com.norletor.privarix

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainScreenBinding
import app.brasatra.PreviewActionHandler
import app.di.AppContainer
import app.di.ScheduledItem
import app.dispatch.MultiDispatchListener
import app.dispatch2.ClickDispatcher
import app.lifecycle.PluginRegistry
import app.util.NetworkDisconnected
import app.util.NetworkMonitor
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.launch
import ui.dialogs.NoInternetDialog

/**
 * The app's single activity: hosts the navigation graph, the toolbar and the bottom navigation,
 * whose visibility follows what the current screen asks for through [ScheduledItem].
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: MainScreenBinding

    private val appBar by viewModels<ScheduledItem>()

    /** The app's view models get their repositories from the app container. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppContainer.viewModelFactory

    private lateinit var networkMonitor: NetworkMonitor

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PluginRegistry._mainActivity = this
        binding = MainScreenBinding.bind(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        // Any kind but 5 runs the main screen's bottom-navigation branch.
        binding.navigationBar.setOnItemSelectedListener(MultiDispatchListener(this, 0))
        // The checked item follows the screen shown, as NavigationUI's setup does; home is the Home item's.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.navigationBar.menu.findItem(if (destination.id == R.id.homeFragment) R.id.menuLiveData else destination.id)?.isChecked = true
        }
        binding.iconTwo.setOnClickListener(ClickDispatcher(this, 13))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appBar._appBarSize.collect {
                    // Width is the toolbar (home's getToolbarVisibility), shown with the bottom navigation:
                    // the four tab screens (home, customize, my theme, settings) give it VISIBLE, the others
                    // GONE. Height is the footer, the banner under the screens (home's getFooterVisibility).
                    binding.contentLayout.visibility = it.width
                    binding.navigationBar.visibility = it.width
                    binding.adView.visibility = it.height
                }
            }
        }
        // The no-internet dialog comes up each time the default network is lost.
        networkMonitor = NetworkMonitor(this)
        networkMonitor.connectivityManager.registerDefaultNetworkCallback(networkMonitor.networkCallback)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkMonitor.stateHolder.collect {
                    if (it == NetworkDisconnected) showDialog(NoInternetDialog())
                }
            }
        }
    }

    override fun onDestroy() {
        networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback)
        super.onDestroy()
    }

    /** The in-call screen shows over the lock screen and wakes the display. */
    fun onCallScreenResumed() {
        if (android.os.Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    /** CallService's deep link (home, then the in-call screen) reaching the running activity. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        navController.handleDeepLink(intent)
    }

    fun navigate(destinationId: Int) = navController.navigate(destinationId)

    fun showDialog(dialog: DialogFragment) {
        if (!supportFragmentManager.isStateSaved) dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    fun showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

    fun showMessage(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_LONG).show()

    /** The preview screen on top of the navigation host, if that is what is shown. */
    private val preview: BrasaTraFragment?
        get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? BrasaTraFragment

    fun showRingtonePicker() { preview?.let { PreviewActionHandler(it, 4).invoke(null) } }

    fun showBackgroundMenu() { preview?.let { PreviewActionHandler(it, 1).invoke(null) } }

    fun showAvatarPicker() { preview?.let { PreviewActionHandler(it, 5).invoke(null) } }

    companion object {
        @JvmStatic
        fun showToast(activity: MainActivity, resId: Int) = activity.showToast(resId)

        @JvmStatic
        fun showMessage(activity: MainActivity, resId: Int) = activity.showMessage(resId)
    }
}
