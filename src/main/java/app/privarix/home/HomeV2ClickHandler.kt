/*
 * Handles an AdSession callback for HomeV2Fragment by action code: 0 navigates to a fixed
 * destination, any other code goes back one screen or, with nothing behind, moves the activity's
 * task to the background. The session itself is never read.
 */
package app.privarix.home

import app.ads.pool.AdSession
import com.norletor.privarix.presentation.fragment.homev2.HomeV2Fragment

class HomeV2ClickHandler(val fragment: HomeV2Fragment, val action: Int) :
    (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        when (action) {

            0 ->  {
                val navController = fragment.navController
                // The ?. skips navigation entirely when navController is null.
                navController?.navigate(2131362538, null, null)
            }

            else ->  {
                // Go back in the navigation stack if possible, otherwise send the task to the background
                val navController1 = fragment.navController
                if (navController1?.previousBackStackEntry != null) {
                    val navController2 = fragment.navController
                    navController2?.popBackStack()
                } else {
                    val mainActivity = fragment.mainActivity
                    mainActivity?.moveTaskToBack(true)
                }
            }
        }
    }
}
