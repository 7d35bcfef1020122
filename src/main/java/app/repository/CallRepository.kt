package app.repository

import android.content.Context
import android.net.Uri
import app.contacts.model.CallRecord
import java.io.File

/**
 * The callers of the call screens: a number looked up in the contacts (through the contacts
 * library's phone lookup), and the avatars that applied themes saved for chosen contacts.
 */
class CallRepository(val context: Context) {

    private val contacts by lazy { J7.o_2(context) }

    private val avatarFolder get() = File(context.filesDir, "contact_avatar").apply { mkdirs() }

    /** The first contact that has [number], or null when no contact has it. */
    fun lookup(number: String): CallRecord? {
        val contact = J7.j_2(
            contacts, null, null, null, null, J7.j_2.n, number, J7.j_2.o.value, 1, 0, true, false
        ).b().firstOrNull() ?: return null
        val name = contact.c.firstNotNullOfOrNull { it.name }
            ?.let { listOfNotNull(it.g, it.i).joinToString(" ").ifEmpty { null } }
        val avatar = File(avatarFolder, contact.a.toString())
        return CallRecord(contact.a, name, contact.i, if (avatar.exists()) Uri.fromFile(avatar) else null, contact.c)
    }

    /** Copies [avatarFile] as the avatar of each contact id in [contactIds]. */
    fun saveAvatar(avatarFile: File, contactIds: List<Any>) {
        for (id in contactIds) {
            avatarFile.copyTo(File(avatarFolder, id.toString()), overwrite = true)
        }
    }
}
