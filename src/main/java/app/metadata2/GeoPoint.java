/*
 * Immutable parcelable pair of latitude and longitude, each a float, with value equality, a hash
 * and a readable string. The public constructor rejects out-of-range coordinates. The Parcel
 * constructor reads back the two floats in the order writeToParcel wrote them and does not check
 * their range again.
 */
package app.metadata2;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.Entry;
import app.media.util.Preconditions;
import app.parcel3.MultiParcelCreator;

public final class GeoPoint implements Entry {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new MultiParcelCreator(3);
    public final float latitude;
    public final float longitude;

    @Override
    public final int describeContents() {
        return 0;
    }

    public GeoPoint(float latitude, float longitude) {
        // Bounds are inclusive, so (90, -180) is accepted and a latitude of 90.5 is rejected. NaN
        // fails every comparison, so it is rejected too.
        Preconditions.checkArgument("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GeoPoint.class != obj.getClass()) {
            return false;
        }
        GeoPoint geoPoint = (GeoPoint) obj;
        // Primitive float comparison, so 0.0f and -0.0f count as equal here.
        if (this.latitude != geoPoint.latitude || this.longitude != geoPoint.longitude) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 527, which is 17 * 31, then folds each float's hash with multiplier 31: (527
        // + h(latitude)) * 31 + h(longitude).
        return ((Float.valueOf(this.latitude).hashCode() + 527) * 31) + Float.valueOf(this.longitude).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("xyz: latitude=");
        stringBuilder.append(this.latitude);
        stringBuilder.append(", longitude=");
        stringBuilder.append(this.longitude);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    /**
     * Must read latitude and then longitude, matching writeToParcel, or the two values come back
     * swapped.
     */
    public GeoPoint(Parcel parcel) {
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }
}
