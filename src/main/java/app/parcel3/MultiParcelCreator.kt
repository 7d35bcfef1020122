/*
 * Serves as one Parcelable.Creator for several classes, picked by the type code given at
 * construction: 0 to 5 select fixed classes and any other value selects ImageCropSettings.
 * newArray and createFromParcel switch on the same code, so each code must name the same class in
 * both.
 */
package app.parcel3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.bundles.BundleParcelable
import app.imagecrop.ImageCropSettings
import app.metadata2.GeoPoint
import app.metadata2.MdtaEntry
import app.metadata2.Mp4Timestamp
import app.stickyheader.ScrollSavedState
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

class MultiParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<IntegerParcelable>(size)
        1 -> arrayOfNulls<BundleParcelable>(size)
        2 -> arrayOfNulls<MdtaEntry>(size)
        3 -> arrayOfNulls<GeoPoint>(size)
        4 -> arrayOfNulls<Mp4Timestamp>(size)
        5 -> arrayOfNulls<ScrollSavedState>(size)
        else -> arrayOfNulls<ImageCropSettings>(size)
    }

    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            val obj = IntegerParcelable(parcel)
            val loader = IntegerParcelable::class.java.classLoader
            // Read with this class's loader and cast to Int?, so a written null comes back as
            // null.
            obj.value = parcel.readValue(loader) as Int?
            obj
        }
        1 -> {
            // Safe-parcel layout: the bundle is stored as field 2, everything else is skipped.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            BundleParcelable(bundle)
        }
        2 -> MdtaEntry(parcel)
        3 -> GeoPoint(parcel)
        4 -> Mp4Timestamp(parcel)
        5 -> {
            val loader = ScrollSavedState::class.java.classLoader
            // Reads a nested Parcelable and then two ints, so the writer must emit them in exactly
            // this order.
            ScrollSavedState(
                parcel.readParcelable<Parcelable>(loader),
                parcel.readInt(),
                parcel.readInt()
            )
        }
        else -> {
            val obj = ImageCropSettings(parcel)
            obj.name = parcel.readString()
            obj.fraction = parcel.readFloat()
            // After the constructor, the fields are read in this fixed order; active is true only
            // for the int 1, so a stored 2 reads as false.
            obj.active = parcel.readInt() == 1
            obj.label = parcel.readString()
            obj.mode = parcel.readInt()
            obj.count = parcel.readInt()
            obj
        }
    }
}
