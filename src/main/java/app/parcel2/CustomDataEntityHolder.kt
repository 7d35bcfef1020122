/*
 * Holds an immutable list of entities together with a count restriction and a redaction flag, and
 * can be parceled. redact returns a new holder instead of changing this one. equals, hashCode and
 * toString all cover the same three fields. writeToParcel writes the list size and the entities
 * first, then the restriction as a string, then the flag. A reader has to consume them in that
 * same order.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

import enums.EnumCodes

import app.contacts.model.ParcelUtils
import app.contacts.model.TypedParcelCreator

import transform.EntityTransform

/**
 * Holds a list of custom data entities together with a count restriction and a redaction flag.
 */
class CustomDataEntityHolder(
    val countRestriction: Int,
    override val entities: List<CustomDataEntityBase>,
    val isRedacted: Boolean
) : CustomDataEntityBase(), Parcelable {

    /**
     * The count restriction is kept, and every entity is mapped through EntityTransform.REDACT.
     * The result is always marked redacted, even when this holder already was.
     */
    override fun redact(): CustomDataEntityHolder = CustomDataEntityHolder(
        countRestriction,
        entities.asSequence().map(EntityTransform.REDACT).toMutableList(),
        true
    )

    /**
     * A return of 0 tells Parcelable that no file descriptors are contained.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomDataEntityHolder) {
            return false
        }
        if (entities != other.entities) {
            return false
        }
        if (countRestriction != other.countRestriction) {
            return false
        }
        return isRedacted == other.isRedacted
    }

    override fun hashCode(): Int {
        // Example: with entity hash h, restriction code c and isRedacted true, the result is (c +
        // h*31)*31 + 1.
        val result = entities.hashCode() * 31
        val withRestriction = (EnumCodes.hashOf(countRestriction) + result) * 31
        return withRestriction + if (isRedacted) 1 else 0
    }

    override fun toString(): String =
        "CustomDataEntityHolder(entities=$entities, countRestriction=" +
            ParcelUtils.countRestrictionToString(countRestriction) +
            ", isRedacted=$isRedacted)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the list size and returns an iterator over the entities.
        val iterator = ParcelUtils.writeSizeAndIterate(entities, out)
        while (iterator.hasNext()) {
            // Each entity is cast to Parcelable, so an entity that is not Parcelable throws
            // ClassCastException partway through the write.
            out.writeParcelable(iterator.next() as Parcelable, flags)
        }
        // The restriction goes into the parcel as its name string, not as the raw Int.
        out.writeString(ParcelUtils.countRestrictionName(countRestriction))
        out.writeInt(if (isRedacted) 1 else 0)
    }

    companion object {
        // A companion object that provides a Parcelable.Creator to allow
        // CustomDataEntityHolder to be parceled:
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDataEntityHolder> =
            TypedParcelCreator(29) as Parcelable.Creator<CustomDataEntityHolder>
    }
}
