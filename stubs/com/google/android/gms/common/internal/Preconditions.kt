// Stand-in for Google Play services' argument checks (not served here).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessage: Any): T = reference ?: throw NullPointerException(errorMessage.toString())
}
