/*
 * Immutable parcelable record holding three longs: creation time, modification time and timescale.
 * It provides value equality, a hash built from all three fields, and a labelled string form.
 * Parcel round-tripping relies on writeToParcel and the Parcel constructor handling the three
 * longs in the same order.
 */
package app.metadata2;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.Entry;
import app.parcel3.MultiParcelCreator;
import app.util.ViewUtils;

public final class Mp4Timestamp implements Entry {
    public static final Parcelable.Creator<Mp4Timestamp> CREATOR = new MultiParcelCreator(4);
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    @Override
    public final int describeContents() {
        return 0;
    }

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type test is instanceof rather than an exact class check. Because the class is
        // final, the two give the same result, and instanceof also returns false for null.
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp) obj;
        if (this.creationTime != mp4Timestamp.creationTime || this.modificationTime != mp4Timestamp.modificationTime || this.timescale != mp4Timestamp.timescale) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 527/31 folding as the other metadata entries. Each long is first reduced to an int
        // by hashLong: ((527 + h(c)) * 31 + h(m)) * 31 + h(t).
        return ((((ViewUtils.hashLong(this.creationTime) + 527) * 31) + ViewUtils.hashLong(this.modificationTime)) * 31) + ViewUtils.hashLong(this.timescale);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Mp4Timestamp: creation time=");
        stringBuilder.append(this.creationTime);
        stringBuilder.append(", modification time=");
        stringBuilder.append(this.modificationTime);
        stringBuilder.append(", timescale=");
        stringBuilder.append(this.timescale);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.creationTime);
        parcel.writeLong(this.modificationTime);
        parcel.writeLong(this.timescale);
    }

    /**
     * Reads creation, modification and timescale in the order writeToParcel wrote them. A mismatch
     * would silently swap values, because all three are longs.
     */
    public Mp4Timestamp(Parcel parcel) {
        this.creationTime = parcel.readLong();
        this.modificationTime = parcel.readLong();
        this.timescale = parcel.readLong();
    }
}
