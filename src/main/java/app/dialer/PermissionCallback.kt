/*
 * Runs onDone only when the permission library reports that every requested permission was
 * granted. Both kind branches behave the same, and a partial grant does nothing.
 */
package app.dialer

import com.hjq.permissions.OnPermissionCallback

class PermissionCallback(
  @JvmField val kind: Int,
  @JvmField val onDone: Function0<Any?>
) : OnPermissionCallback {
    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        when (kind) {
            0 -> {
              if (allGranted) onDone.invoke()
              Unit
            }
            else -> {
              if (allGranted) onDone.invoke()
              Unit
            }
        }
    }
}
