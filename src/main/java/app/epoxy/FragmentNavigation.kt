package app.epoxy

import androidx.navigation.NavController
import com.norletor.privarix.MainActivity

/*
 * The forms in which screens and their handlers reach BaseFragment's navigation: the getter forms
 * of its properties, the back action, and the screen's NavController seen as the controller of the
 * screen shown over the previous one (dismiss or confirm closes it).
 */

fun BaseFragment<*>.getNavController(): NavController? = navController

fun BaseFragment<*>.getTopFragment(): BaseFragment<*> = topFragment

fun BaseFragment<*>.getParentBaseFragment(): BaseFragment<*>? = parentBaseFragment

fun BaseFragment<*>.mainActivity(): MainActivity? = mainActivity

/** The screen's back button: the same as a system back press, so the screen's own handling runs. */
fun BaseFragment<*>.goBack() = dispatchBackPress()

/** The NavController that closes this screen, or null when it has none. */
fun BaseFragment<*>.dialogController(): NavController? = findNavControllerOrNull()

/** Closes the screen without a result of its own. */
fun NavController.dismiss(): Boolean = popBackStack()

/** Closes the screen once its work is done. */
fun NavController.confirm(): Boolean = navigateUp()
