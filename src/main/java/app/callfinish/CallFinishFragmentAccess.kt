package app.callfinish

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.norletor.privarix.MainActivity
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment

/** The finish screen's members in the accessor form its helpers call them. */
internal fun CallFinishFragment.getPhoneNumber(): String? = phoneNumber

internal fun CallFinishFragment.getMainActivity(): MainActivity? = mainActivity

internal fun CallFinishFragment.getNavController(): NavController? = navController

/** The screen's view model (the store keeps one instance, so every read sees the same one). */
internal val CallFinishFragment.viewModelLazy: Lazy<CallFinishViewModel>
    get() = viewModels<CallFinishViewModel>()
