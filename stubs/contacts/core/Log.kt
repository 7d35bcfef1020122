// Stand-in for the contacts library (contacts.core), which is not served: logs each API call and
// its result at debug level.
package contacts.core

import android.util.Log

private const val TAG = "Contacts"

fun onPreExecute(api: Any) {
    Log.d(TAG, "execute: $api")
}

fun onPostExecute(api: Any, contacts: J7.o_2, result: Any) {
    Log.d(TAG, "result of $api: $result")
}
