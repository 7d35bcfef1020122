// Stand-in for Google Play services tasks' success listener (not served here).
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
