package app.dispatch2

import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/** The default-dialer role on Android 10 and later (RoleManager.ROLE_DIALER). */
@RequiresApi(Build.VERSION_CODES.Q)
object RoleHelper {
    fun isRoleHeld(roleManager: RoleManager): Boolean = roleManager.isRoleHeld(RoleManager.ROLE_DIALER)

    fun isRoleAvailable(roleManager: RoleManager): Boolean =
        roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)

    /** The system screen that asks the user to make this app the default dialer. */
    fun createRoleIntent(roleManager: RoleManager): Intent =
        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
}
