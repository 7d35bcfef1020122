/*
 * Collects event parameters in a Bundle; putLong takes its value before its key.
 */
package ads.placement

import android.os.Bundle

class EventParams {
    val bundle = Bundle()

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putLong(value: Long, key: String) {
        bundle.putLong(key,value)
    }
}
