package e

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** EdgeToEdge under its decompiled name: [a] lays the activity out behind the system bars. */
object m_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
