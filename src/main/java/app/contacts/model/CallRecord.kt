package app.contacts.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import contacts.core.entities.Contact
import contacts.core.entities.RawContact

/**
 * A caller as the call screens show it: the contact's [id] and [name], the contact's own
 * [photoUri] and the [avatarUri] of the avatar file a theme saved for that contact. It is that
 * contact, with its [rawContacts], so the add-contact form edits it.
 */
data class CallRecord(
    val id: Long,
    val name: String?,
    val photoUri: Uri?,
    val avatarUri: Uri?,
    val rawContacts: List<RawContact> = emptyList(),
) : Contact(id, rawContacts, null, photoUri), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeParcelable(photoUri, flags)
        parcel.writeParcelable(avatarUri, flags)
        parcel.writeSerializable(ArrayList(rawContacts))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallRecord> {
            override fun createFromParcel(parcel: Parcel) = CallRecord(
                parcel.readLong(),
                parcel.readString(),
                parcel.readParcelable(Uri::class.java.classLoader, Uri::class.java),
                parcel.readParcelable(Uri::class.java.classLoader, Uri::class.java),
                @Suppress("UNCHECKED_CAST") (parcel.readSerializable(RawContact::class.java.classLoader, ArrayList::class.java) as List<RawContact>),
            )

            override fun newArray(size: Int) = arrayOfNulls<CallRecord>(size)
        }
    }
}
