/*
 * Serves ringtone data to the app. It fetches the ringtone list from the "ringtone" table through
 * Supabase and hands ringtone assignment to ContactRingtoneSetter. It also looks up the ringtone
 * stored for a phone number. The client behind lazyClient is created on first use and shared with
 * ContactRingtoneSetter. findRingtone returns the ringtone of the first record matching the
 * number. When the number is null or no ringtone is found, it falls back to the device default, or
 * to null when settings can't be written.
 */
package app.ringtone

import L7.E0_2
import android.content.Context
import android.media.RingtoneManager
import android.provider.Settings
import com.norletor.privarix.data.model.Ringtone
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

class RingtoneRepository(
    val context: Context,
    val store: SupabaseClient
) {
    /**
     * Built on the first read of value and reused afterwards, here and in ContactRingtoneSetter.
     */
    val lazyClient: Lazy<J7.o_2> =
        lazy { J7.o_2(context) }

    suspend fun fetchRingtones(): List<Ringtone> {

        try {

            // Any error is printed and an empty list returned, so callers can't tell a failure
            // from an empty table.
            return store.from("ringtone").select().decodeList<Ringtone>()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }


    /**
     * Sets [uri] as the ringtone of the contacts [contactIds], or as the device default when the
     * list is empty; false when a permission is missing or the write fails.
     */
    fun setRingtone(contactIds: List<Any>, uri: android.net.Uri): Boolean =
        ContactRingtoneSetter(this, contactIds.map { (it as Number).toLong() }, uri).set()

    fun findRingtone(number: String?): android.media.Ringtone? {
        // get ringtone for phone number:
        val context = context

        if (number != null) {

            val callLogQuery =
                J7.j_2(
                    lazyClient.value, null, null, null, null, J7.j_2.n, null, J7.j_2.o.value as J7.l,
                    Int.MAX_VALUE, 0, true, false
                )
                    .apply {
                        f = 2
                        g = if (l_2) {
                            U6.l.n0(number)
                        } else {
                            number
                        }
                        i = 1
                        c { it }
                    }

            val callLogCursor = callLogQuery.b()
            // Only the first record is used; an empty result gives null.
            val record =
                callLogCursor.firstOrNull()


            val uri: android.media.Ringtone? = record?.let {
                val g: E0_2? = it.g
                g?.let {
                    RingtoneManager.getRingtone(context, it.c)
                }
            }

            // A record without a ringtone also falls through to the default lookup.
            if (uri != null) {
                return uri
            }
        }


        // Without write-settings permission no default is looked up and the result is null.
        return if (Settings.System.canWrite(context)) {
            val defaultRingtoneUri =
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)

            RingtoneManager.getRingtone(context, defaultRingtoneUri)
        } else {
            null
        }
    }


}
