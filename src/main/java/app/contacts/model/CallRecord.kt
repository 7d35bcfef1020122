package app.contacts.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A caller as the call screens show it: the contact's [id] and [name], the contact's own
 * [photoUri] and the [avatarUri] of the avatar file a theme saved for that contact.
 */
data class CallRecord(
    val id: Long,
    val name: String?,
    val photoUri: Uri?,
    val avatarUri: Uri?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeParcelable(photoUri, flags)
        parcel.writeParcelable(avatarUri, flags)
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
            )

            override fun newArray(size: Int) = arrayOfNulls<CallRecord>(size)
        }
    }
}
