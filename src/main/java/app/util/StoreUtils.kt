package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The app's store page. */
object StoreUtils {
    /** Opens the store page of this app (UiExtensionsKt's openPlayStore). */
    fun openStore(context: Context) = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
    )
}
