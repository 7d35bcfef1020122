// Stand-in for the contacts library's permission check (left in the tree under the package
// permissions), which is not served: hands on to ContextCompat.checkSelfPermission.
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
