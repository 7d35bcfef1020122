/*
 * Carries a crop outcome as a Parcelable subclass of CropImage.ActivityResult, writing its fields
 * to a Parcel and rebuilding instances through CREATOR.
 */
package app.crop

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator
import com.canhub.cropper.CropImage

/**
 * Passes rotation before wholeImageRect to the superclass, whose argument order differs from this
 * parameter list.
 */
class CropResult(
    originalUri: Uri?,
    uriContent: Uri?,
    error: Exception?,
    cropPoints: FloatArray?,
    cropRect: Rect?,
    wholeImageRect: Rect?,
    rotation: Int,
    sampleSize: Int
) : CropImage.ActivityResult(
    originalUri,
    uriContent,
    error,
    cropPoints,
    cropRect,
    rotation,
    wholeImageRect,
    sampleSize
), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Whatever rebuilds a CropResult from the parcel must read the values in this exact order,
     * with the two Ints last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(originalUri, flags)
        dest.writeParcelable(uriContent, flags)
        dest.writeSerializable(error)
        dest.writeFloatArray(cropPoints)
        dest.writeParcelable(cropRect, flags)
        dest.writeParcelable(wholeImageRect, flags)
        dest.writeInt(rotation)
        dest.writeInt(sampleSize)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CropResult> = MultiParcelCreator(6) as Parcelable.Creator<CropResult>
    }
}
