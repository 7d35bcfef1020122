/*
 * Lazily creates one shared FirebaseAnalytics instance from the default FirebaseApp's context,
 * using double-checked locking.
 */
package ads.placement

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @Volatile
    private var instance: FirebaseAnalytics? = null
    private val lock = Any()

    fun getInstance(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                // The second check inside the lock keeps two racing threads from both creating an
                // instance.
                if (instance == null) {
                    val app = FirebaseApp.getInstance()
                    instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        return instance!!
    }
}
