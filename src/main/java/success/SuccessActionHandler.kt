/*
 * Runs one of four navigation steps from the success fragment when invoked with an ad session,
 * with actionId picking the step.
 */
package success

import app.ads.pool.AdSession
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.presentation.fragment.success.SuccessFragment
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class SuccessActionHandler(
    val fragment: SuccessFragment,
    val actionId: Int
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        when(actionId){
            0-> {
                val theme = fragment.privaRix
                // A null theme yields a null category, which is still passed to navigate.
                val category: Category? = theme?.category
                ThemeListFragment.navigate(fragment, category)
            }
            1-> {
                // If navControllerOrNull returns null, nothing happens. Single top together with
                // an inclusive pop-up to the same id leaves one copy of that destination on the
                // back stack.
                fragment.navControllerOrNull()?.navigate(
                    2131362206,
                    null,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(2131362206, true)
                        .build()
                )
            }
            2-> {
                // The theme, possibly null, is passed in the arguments under the key callTheme.
                val theme = fragment.privaRix
                fragment.navControllerOrNull()?.navigate(
                    2131361976,
                    bundleOf("callTheme" to theme),
                    null
                )
            }
            else-> fragment.navControllerOrNull()?.popBackStack()
        }
    }
}
