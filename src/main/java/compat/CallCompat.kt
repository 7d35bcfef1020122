package compat

import android.os.Build
import android.telecom.Call
import androidx.annotation.RequiresApi

object CallCompat {
    /** Declines a ringing call with the "declined" reason (API 30+). */
    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    fun rejectCall(call: Call) {
        call.reject(Call.REJECT_REASON_DECLINED)
    }
}
