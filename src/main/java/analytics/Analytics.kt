package analytics

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's analytics and remote-config façade. */
object Analytics {
    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
