package threading

import android.os.Handler
import android.os.Looper

/** A Handler on the main thread. */
object MainHandler {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun handler(): Handler = main
}
