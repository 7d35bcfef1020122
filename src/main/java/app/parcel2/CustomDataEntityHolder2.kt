/*
 * Holds a count restriction code, a list of parcelable entities that may contain nulls, and a
 * redacted flag, and moves them through an Android Parcel. writeToParcel writes the entity count
 * and the entities, then the restriction's name string, then the flag as 1 or 0. Kind 0 of
 * ParcelCreator reads these back in that same order, so the two must change together. redact
 * leaves this holder as it is and returns a new one.
 */
package app.parcel2

import app.contacts.model.ParcelUtils
import android.os.Parcel
import android.os.Parcelable
import app.core.HashUtils
import app.contacts.model.EntityTransform

class CustomDataEntityHolder2(
    // Count restriction, stored as an int code
    @JvmField val countRestriction: Int,
    @JvmField val entities: List<Parcelable?>,
    @JvmField val redacted: Boolean
) : CustomDataEntityBase(), Parcelable {

    override fun getEntities(): List<Parcelable?> = entities

    /**
     * Returns a new holder whose entities have each passed through EntityTransform.redactor, with
     * redacted set to true whatever this holder's flag was; the restriction code is carried over
     * unchanged.
     */
    override fun redact(): CustomDataEntityHolder2 = CustomDataEntityHolder2(
        countRestriction,
        entities.asSequence().map(EntityTransform.redactor).toMutableList(),
        redacted = true
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomDataEntityHolder2) {
            return false
        }
        if (entities != other.entities) {
            return false
        }
        if (countRestriction != other.countRestriction) {
            return false
        }
        return redacted == other.redacted
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal holders hash alike; for
        // example, an entities hash of 2, a restriction hash of 5 and redacted true give (2*31 +
        // 5)*31 + 1 = 2078.
        val result = entities.hashCode() * 31
        val withRestriction = (HashUtils.enumHashCode(countRestriction) + result) * 31
        return withRestriction + if (redacted) 1 else 0
    }

    override fun toString(): String =
        "ImmutableCustomDataEntityHolder(entities=$entities, countRestriction=" +
            "${ParcelUtils.countRestrictionString(countRestriction)}, isRedacted=$redacted)"

    override fun writeToParcel(
        dest: Parcel, flags: Int
    ) {
        // Writes the list size and hands back an iterator over the entities
        ParcelUtils.writeSizeAndIterate(entities, dest).forEach { dest.writeParcelable(it as Parcelable?, flags) }
        // The restriction is written as a name string rather than its int code, so
        // ParcelUtils.parseCountRestriction on the read side must accept exactly what
        // countRestrictionName produces here.
        dest.writeString(ParcelUtils.countRestrictionName(countRestriction))
        dest.writeInt(if (redacted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDataEntityHolder2> = ParcelCreator(0) as Parcelable.Creator<CustomDataEntityHolder2>
    }
}
