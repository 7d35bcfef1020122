/*
 * Reacts to a permission request result for the preview screen. Case 0 logs the flash click with
 * PreviewActionHandler case 6 as its follow-up, any other case opens a fixed destination, and both
 * act only when every requested permission was granted.
 */
package app.brasatra

import analytics.Analytics
import com.hjq.permissions.OnPermissionCallback
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import events.EventParams

class PermissionResultHandler(
    private val fragment: BrasaTraFragment,
    private val caseIndex: Int,
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        when (caseIndex) {
            0 -> if (allGranted) {
                Analytics.logClick(
                    fragment, "scPreview_Flash_CLICK", EventParams(5), PreviewActionHandler(fragment, 6),
                )
            }
            else -> if (allGranted) {
                fragment.navController?.navigate(2131362008, null, null)
            }
        }
    }
}
