// Stand-in for the contacts library's contact options (left in the tree under the obfuscated names
// L7.E0_2 and L7.t0_2), which are not served: the ContactsContract.Contacts columns STARRED,
// CUSTOM_RINGTONE and SEND_TO_VOICEMAIL.
package L7

import android.net.Uri

/** Options read from a contact: [a] its id, [b] starred, [c] custom ringtone, [d] send to voicemail. */
class E0_2(val a: Long, val b: Boolean?, val c: Uri?, val d: Boolean?)

/** Options to write: [a] starred, [b] custom ringtone, [c] send to voicemail, [d] redacted. */
class t0_2(var a: Boolean?, var b: Uri?, var c: Boolean?, val d: Boolean)
