/*
 * Assigns a ringtone either as the device default or to a list of contacts, after checking the
 * needed permissions. set() first requires the write-settings permission, and also the contacts
 * permission when contact ids are given. An empty list writes the system default ringtone and
 * checks it by reading it back. Otherwise it queries the matching contacts through the
 * repository's shared client, sets the ringtone option on each one found and commits them in a
 * single update.
 */
package app.ringtone

import J7.H0_2
import J7.M0_2
import J7.y0_2
import L7.t0_2
import android.media.RingtoneManager
import android.net.Uri
import com.hjq.permissions.XXPermissions
import contacts.core.`in`

class ContactRingtoneSetter(
    val repository: RingtoneRepository,
    val contacts: List<Long>,
    val ringtoneUri: Uri
) {
    fun set(): Boolean {
        val context = repository.context

        if (!XXPermissions.isGranted(context, "android.permission.WRITE_SETTINGS")) {
            return false
        }

        // This is null for an empty list, so READ_CONTACTS is only required when specific contacts
        // are targeted.
        val contactsWithAndroidId = contacts.ifEmpty { null }

        if (contactsWithAndroidId != null && !XXPermissions.isGranted(context, "android.permission.READ_CONTACTS")) {
            return false
        }

        if (contacts.isEmpty()) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ringtoneUri)

            // True only if reading the default back gives the same Uri, so an ignored write still
            // yields false.
            return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE) == ringtoneUri
        }

        val query = repository.lazyClient.value.a()
        query.e = U6.l.p0((J7.E_2.e.e as J7.u_2) `in` contacts, query.j) as M0_2
        val found = query.b()

        // Exceptions while building or committing the update are printed and turned into false;
        // the query above is outside this try and can still throw.
        val success = try {
            val update = H0_2(
                repository.lazyClient.value,
                true,
                null,
                null,
                LinkedHashSet(),
                LinkedHashSet(),
                false
            )
            val mutableContacts = found.map { it.w() }

            // Every matching contact gets the new ringtone before the update is committed
            for (contact in mutableContacts) {
                val options = t0_2(null, null, null, false)
                options.b = ringtoneUri
                contact.g = options
            }

            update.e.addAll(mutableContacts.asSequence().map(y0_2(update.g, 0)))

            update.b().a()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        return success
    }
}
