package extensions

import android.content.Context
import android.content.pm.PackageManager

/** The manifest's application meta-data string named [key], or [default] when it has none. */
fun Context.readConfigValue(key: String, default: String): String =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(key) ?: default
