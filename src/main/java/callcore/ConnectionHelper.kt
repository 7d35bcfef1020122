package callcore

import android.os.Build
import android.telecom.Connection
import androidx.annotation.RequiresApi

object ConnectionHelper {
    /** The app's connections are self-managed: it places and shows them itself. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(connection: Connection) {
        connection.connectionProperties = connection.connectionProperties or Connection.PROPERTY_SELF_MANAGED
        connection.setAudioModeIsVoip(true)
    }
}
